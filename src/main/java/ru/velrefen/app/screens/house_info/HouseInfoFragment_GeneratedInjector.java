/*
 * Declares the hook through which a HouseInfoFragment receives its injected fields.
 */
package ru.velrefen.app.screens.house_info;

public interface HouseInfoFragment_GeneratedInjector {
  void injectHouseInfoFragment(HouseInfoFragment houseInfoFragment);
}
