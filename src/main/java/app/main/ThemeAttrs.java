/*
 * Holds one constant table of six int values; the class has no methods.
 */
package app.main;

public final class ThemeAttrs {
    public static final int [] themeAttrIds = {
            2130903312,
            2130903847,
            2130903848,
            2130903889,
            2130903890,
            2130903893,
    };
}
