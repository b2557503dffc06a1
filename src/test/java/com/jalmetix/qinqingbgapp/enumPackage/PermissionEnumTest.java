/*
 * Checks getEnumById inside and outside its table: id 1 maps to PermissionEnum_1, while -1 and 74
 * return null instead of throwing.
 */
package com.jalmetix.qinqingbgapp.enumPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PermissionEnumTest {

    @Test
    public void idsOutsideTheTableFindNothing() {
        assertEquals(PermissionEnum.PermissionEnum_1, PermissionEnum.getEnumById(1));
        assertNull(PermissionEnum.getEnumById(-1));
        assertNull(PermissionEnum.getEnumById(74));
    }
}
