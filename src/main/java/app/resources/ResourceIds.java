package app.resources;

/**
 * Holds a shared table of resource ids as a public static array.
 */
public final class ResourceIds {

    public static final int[] resourceIds = {
        2130968714,
        2130968716,
        2130968717
    };
}
