// Thin layer over Dagger's MembersInjector under the names the app's generated injectors use
// (inject.Injector, jp.b_2): a generated injector that sets no members of its own leaves the
// instance as it is; the app's hand-written component fills the screens' @Inject fields.
package inject;

public interface Injector<T> extends dagger.MembersInjector<T> {
    @Override
    default void injectMembers(T instance) {
    }
}
