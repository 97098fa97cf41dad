package app.lists;

import com.quareto.data.model.credits.Cast;

import java.util.List;

/** A new list for the anime details screen's cast row. */
public final class ListUpdate {
    public final List<Cast> items;

    public ListUpdate(List<Cast> items) {
        this.items = items;
    }

    public List<Cast> getItems() {
        return items;
    }
}
