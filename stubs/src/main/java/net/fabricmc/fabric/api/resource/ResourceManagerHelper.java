package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.resources.Identifier;

/** Stand-in for Fabric API's resource pack registry: the built-in packs, as the pack list shows them. */
public final class ResourceManagerHelper {
    public static final List<String> BUILTIN_PACKS = new ArrayList<>();

    /** The pack is the folder resourcepacks/PATH in the mod; false when the mod has none. */
    public static boolean registerBuiltinResourcePack(Identifier id, ModContainer container, String name, ResourcePackActivationType activationType) {
        if (container.findPath("resourcepacks/" + id.path()).isEmpty()) return false;
        BUILTIN_PACKS.add(name + " (" + id + "): " + activationType);
        return true;
    }
}
