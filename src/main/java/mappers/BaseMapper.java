package mappers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the mappers between the data layer's items (entities, search results) and the domain
 * models: map turns one item into its model, mapToEntity turns a model back into an entity (only
 * mappers of entities have one), and the list forms map every element in order.
 */
public abstract class BaseMapper {

    /**
     * All mappers pass 0; the value is not used.
     */
    public BaseMapper(int kind) {
    }

    public abstract Object map(Object item);

    /**
     * Mappers of search results have no way back, so this throws unless a subclass overrides it.
     */
    public Object mapToEntity(Object model) {
        throw new UnsupportedOperationException(getClass().getName() + " maps one way only");
    }

    public final ArrayList mapList(List items) {
        // Sized to the input; an empty list gives an empty result, and a null list throws.
        ArrayList result = new ArrayList(items.size());
        for (Object item : items) {
            result.add(map(item));
        }
        return result;
    }

    public final ArrayList toEntityList(List models) {
        ArrayList result = new ArrayList(models.size());
        for (Object model : models) {
            // For a one-way mapper, any element throws here; an empty list returns empty without
            // calling mapToEntity.
            result.add(mapToEntity(model));
        }
        return result;
    }
}
