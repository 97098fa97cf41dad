package app.basestate;

/**
 * A state object shared per class by app.state.StateProvider; subclasses keep a public
 * no-argument constructor so the provider can create them on first request.
 */
public class BaseState {
}
