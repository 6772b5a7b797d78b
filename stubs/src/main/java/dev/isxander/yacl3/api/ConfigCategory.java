package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for YACL's ConfigCategory: a tab of groups, the first an unnamed one for its loose options. */
public record ConfigCategory(Component name, List<OptionGroup> groups) {
    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Component name;
        private final List<Option<?>> options = new ArrayList<>();
        private final List<OptionGroup> groups = new ArrayList<>();

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public Builder group(OptionGroup group) {
            groups.add(group);
            return this;
        }

        /**
         * A category without a name still builds here, whereas YACL's builder throws.
         */
        public ConfigCategory build() {
            groups.add(0, new OptionGroup(null, options));
            return new ConfigCategory(name, groups);
        }
    }
}
