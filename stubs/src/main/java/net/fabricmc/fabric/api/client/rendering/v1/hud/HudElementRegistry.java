package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for Fabric API's HUD element registry: the attached elements in drawing order. The
 * game stand-in draws no vanilla elements, so the one each is placed before is not kept.
 */
public final class HudElementRegistry {
    public static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }
}
