/*
 * The first case starts the game in this JVM, sends it commands with their output thrown away, and
 * reads the static flag after each tick. The second case checks the mixin's class file with ASM,
 * since the annotation is not kept at run time. It then checks the target method and the shadowed
 * field against Gui. Finally it calls the handler by reflection on a plain GuiMixin with hand-made
 * callbacks.
 */
package me.cool.itemshud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import me.cool.itemshud.mixin.GuiMixin;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.Gui.ContextualInfo;
import net.minecraft.client.main.Main;

/** The locator bar: the flag that whenShowLocator sets each tick, and the mixin that reads it. */
class LocatorTest {
    @Test
    void flagFollowsTheCompassUntilSetToNever() throws Exception {
        // Without a file, the start writes the defaults, so the locator follows the compass.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("itemshud.json5"));
        Main.start();
        play("main compass", "tick");
        assertTrue(Info.shouldShowLocator);
        play("main none", "tick");
        assertFalse(Info.shouldShowLocator);
        // Set to never, a compass in hand no longer turns the flag on.
        play("config", "set Locator bar = never", "save", "close", "main compass", "tick");
        assertFalse(Info.shouldShowLocator);
    }

    @Test
    void mixinGivesTheLocatorBarAwayWhileTheFlagIsOff() throws Exception {
        final ClassNode mixin = new ClassNode();
        new ClassReader(GuiMixin.class.getName()).accept(mixin, 0);
        // ASM stores annotation values as name and value pairs, with an array as a List and a
        // class as a Type; this checks that the target is Gui.
        assertEquals(List.of("value", List.of(Type.getType(Gui.class))), mixin.invisibleAnnotations.get(0).values);
        final Method handler = GuiMixin.class.getDeclaredMethod("itemshud$hideLocator", CallbackInfoReturnable.class);
        // The injected method must exist on Gui with no parameters and return ContextualInfo, or
        // the injection would not find its target.
        assertEquals(ContextualInfo.class, Gui.class.getDeclaredMethod(handler.getAnnotation(Inject.class).method()[0]).getReturnType());
        final Field minecraft = GuiMixin.class.getDeclaredField("minecraft");
        // @Shadow needs a field of the same name and type on Gui.
        assertEquals(minecraft.getType(), Gui.class.getDeclaredField("minecraft").getType());

        // The mixin is not applied here, so the class is built directly, and its shadowed field is
        // filled by hand with the game instance.
        final GuiMixin gui = new GuiMixin();
        minecraft.setAccessible(true);
        minecraft.set(gui, Minecraft.getInstance());
        handler.setAccessible(true);
        // The flag is off. In survival, LOCATOR becomes EXPERIENCE, while any other choice passes
        // through unchanged. Without experience, LOCATOR becomes EMPTY.
        Info.shouldShowLocator = false;
        Minecraft.getInstance().gameMode.survival = true;
        assertEquals(ContextualInfo.EXPERIENCE, run(handler, gui, ContextualInfo.LOCATOR));
        assertEquals(ContextualInfo.EMPTY, run(handler, gui, ContextualInfo.EMPTY));
        Minecraft.getInstance().gameMode.survival = false;
        assertEquals(ContextualInfo.EMPTY, run(handler, gui, ContextualInfo.LOCATOR));
        // With the flag on, LOCATOR is kept.
        Info.shouldShowLocator = true;
        assertEquals(ContextualInfo.LOCATOR, run(handler, gui, ContextualInfo.LOCATOR));
    }

    private static void play(String... commands) {
        // The commands' printed output goes to a stream that discards it.
        final PrintStream quiet = new PrintStream(OutputStream.nullOutputStream());
        for (String command : commands) Main.command(command, quiet);
    }

    private static ContextualInfo run(Method handler, GuiMixin gui, ContextualInfo chosen) throws Exception {
        // The callback must be cancellable, because Mixin's setReturnValue cancels it and throws
        // on one that is not.
        final CallbackInfoReturnable<ContextualInfo> callback = new CallbackInfoReturnable<>("nextContextualInfoState", true, chosen);
        handler.invoke(gui, callback);
        return callback.getReturnValue();
    }
}
