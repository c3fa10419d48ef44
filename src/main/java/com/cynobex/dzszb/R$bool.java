/*
 * Maps four boolean resource names to consecutive integer identifiers, 2130968576 through
 * 2130968579.
 */
package com.cynobex.dzszb;

public final class R$bool {
    private R$bool() {
    }

    public static int abc_action_bar_embed_tabs = 2130968576;
    public static int abc_config_actionMenuItemAllCaps = 2130968577;
    public static int config_materialPreferenceIconSpaceReserved = 2130968578;
    public static int mtrl_btn_textappearance_all_caps = 2130968579;
}
