package net.fabricmc.api;

/** Stand-in for Fabric Loader's client entrypoint type: run once when the client starts. */
public interface ClientModInitializer {
    void onInitializeClient();
}
