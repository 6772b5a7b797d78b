package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for YACL's screen: saves every pending value through its binding, and closes to its parent. */
public class YACLScreen extends Screen {
    public final YetAnotherConfigLib config;
    private final Screen parent;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        this.config = config;
        this.parent = parent;
    }

    public void save() {
        config.categories().forEach(category -> category.groups().forEach(group -> group.options().forEach(option -> option.applyValue())));
        config.saveFunction().run();
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(parent);
    }
}
