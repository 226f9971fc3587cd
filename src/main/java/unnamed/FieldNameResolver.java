package unnamed;

import java.lang.reflect.Field;

/**
 * An interface that could be used to provide a custom specific resolution policy
 * to resolve strings to be used as names for specific fields.
 *
 */
public interface FieldNameResolver {
    /**
     * Returns the string name of {@code field}
     * @param field the field to get the associated name
     * @return the name to be used for the {@code field}
     */
    String getFieldName(Field field);
}
