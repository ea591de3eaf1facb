package chartboost.resources;

/**
 * Holds a single resource id as a public mutable array, so callers can change its contents.
 */
public abstract class ResourceIds {

  // Resource id values referenced by this array.
  public static final int[] ids =
    new int[] {
      2130969866
    };
}
