package com.liufan.utils;

/**
 * Stand-in for com.liufan.utils of the liufan.dev.view framework, which no registry serves.
 */
public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
