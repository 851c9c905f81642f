/*
 * Checks the two R resource tables by reflection, against each other and against resource-id
 * rules. The constants helper flattens a table's nested classes into a sorted map from "type.name"
 * to value, and both tests start from that map. One test requires both tables to have the same
 * keys and equal ids, package byte 0x7f, one distinct 16-bit block per type and no repeated id.
 * The other requires every styleable index to point, within range, at the id of the attr named by
 * its suffix, with each array's indexes covering all of its slots exactly once.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    private static final Class<?>[] TABLES = {R.class, com.google.android.gms.ads.impl.R.class};
    /**
     * The exact set of non-styleable types the first table must declare; a missing or extra type
     * fails the final assertion.
     */
    private static final Set<String> TYPES =
            Set.of("attr", "color", "drawable", "id", "integer", "layout", "string", "style");

    /** Every constant (int or int[]) of every nested class, as "type.name" to value. */
    private static Map<String, Object> constants(Class<?> table) throws IllegalAccessException {
        // TreeMap sorts the keys, so entries are walked in the same order on every run.
        Map<String, Object> all = new TreeMap<>();
        for (Class<?> type : table.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // get(null) reads static fields; int values arrive boxed as Integer, while int[]
                // values stay arrays.
                all.put(type.getSimpleName() + "." + field.getName(), field.get(null));
            }
        }
        return all;
    }

    @Test
    public void resourceIdsLieInTheirTypesBlockAndAgreeInBothTables() throws Exception {
        Map<String, Object> first = constants(TABLES[0]);
        Map<String, Object> second = constants(TABLES[1]);
        assertEquals(first.keySet(), second.keySet());
        Map<String, Integer> blockOfType = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        Set<String> types = new HashSet<>();
        for (Map.Entry<String, Object> entry : first.entrySet()) {
            // The type is the text before the first dot, for example "attr" from "attr.adSize".
            String type = entry.getKey().substring(0, entry.getKey().indexOf('.'));
            // Styleable entries are indexes and arrays rather than resource ids, so the other test
            // checks them.
            if (type.equals("styleable")) {
                continue;
            }
            types.add(type);
            int id = (Integer) entry.getValue();
            assertEquals(entry.getKey(), id, second.get(entry.getKey()));
            // id >>> 24 keeps the top byte and id >>> 16 the type block; for example 0x7f0a0003
            // gives 0x7f and 0x7f0a.
            assertEquals(entry.getKey(), 0x7f, id >>> 24);
            Integer block = blockOfType.get(type);
            if (block == null) {
                // The first id seen for a type fixes its block, and no earlier type may already
                // hold that block.
                assertTrue(type + " shares a block", !blockOfType.containsValue(id >>> 16));
                blockOfType.put(type, id >>> 16);
            } else {
                assertEquals(entry.getKey(), (int) block, id >>> 16);
            }
            assertTrue(entry.getKey() + " repeats an id", ids.add(id));
        }
        assertEquals(TYPES, types);
    }

    @Test
    public void styleableIndexesPickTheirAttrs() throws Exception {
        for (Class<?> table : TABLES) {
            Map<String, Object> all = constants(table);
            Map<String, Set<Integer>> indexesOfArray = new HashMap<>();
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                String key = entry.getKey();
                if (!key.startsWith("styleable.") || !(entry.getValue() instanceof Integer)) {
                    continue;
                }
                // A split limit of 2 cuts only at the first underscore, so "AdsAttrs_adUnitId"
                // gives the array "AdsAttrs" and the attr "adUnitId", and any further underscores
                // stay in the attr name.
                String[] parts = key.substring("styleable.".length()).split("_", 2);
                int[] array = (int[]) all.get("styleable." + parts[0]);
                assertNotNull(key + " has no array", array);
                int index = (Integer) entry.getValue();
                assertTrue(key, index >= 0 && index < array.length);
                // The slot must hold exactly the id of the attr named after the underscore, in
                // this same table.
                assertEquals(table.getName() + " " + key, all.get("attr." + parts[1]), array[index]);
                // add returns false on a duplicate, so two index constants naming the same slot
                // fail.
                assertTrue(key + " repeats an index",
                        indexesOfArray.computeIfAbsent(parts[0], k -> new HashSet<>()).add(index));
            }
            // Distinct in-range indexes whose count equals the array length mean every slot has
            // exactly one index constant; an array with no indexes counts as zero.
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (entry.getValue() instanceof int[]) {
                    String array = entry.getKey().substring("styleable.".length());
                    assertEquals(array, ((int[]) entry.getValue()).length,
                            indexesOfArray.getOrDefault(array, Set.of()).size());
                }
            }
        }
    }
}
