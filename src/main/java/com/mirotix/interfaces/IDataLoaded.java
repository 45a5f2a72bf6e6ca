/*
 * Callback contract with two no-argument notifications, one for load and one for update.
 */
package com.mirotix.interfaces;

public interface IDataLoaded {
    void onDataLoaded();

    void onDataUpdated();
}
