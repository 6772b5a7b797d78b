package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entrypoint type: a mod hands over how to make its config screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
