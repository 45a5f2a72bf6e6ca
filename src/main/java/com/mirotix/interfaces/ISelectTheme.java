/*
 * Callback contract that passes a single int theme id to its implementer.
 */
package com.mirotix.interfaces;

public interface ISelectTheme {
    void selectedTheme(int themeId);
}
