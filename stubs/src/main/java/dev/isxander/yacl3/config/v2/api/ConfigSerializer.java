package dev.isxander.yacl3.config.v2.api;

/** Stand-in for YACL's ConfigSerializer: writes and reads one handler's instance. */
public interface ConfigSerializer<T> {
    void save();

    void load();
}
