/*
 * Null-safe emptiness check in which a null collection and an empty collection both count as
 * empty.
 */
package com.fc62.pipiyang.library.common.commonutils;

import java.util.Collection;

public class CollectionUtils
{
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
