/*
 * Maps list positions to items of type T and back.
 */
package app.dialog;

public interface PositionMapper<T> {
    T itemAt(int position);

    int positionOf(T item);
}
