// Stands in for Brigadier's literal builder; here it is itself the node it builds.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends CommandNode<S> {
    private LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> argument) {
        addChild(argument);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /**
     * Brigadier throws when one node has both children and a redirect; this stub doesn't.
     */
    public LiteralArgumentBuilder<S> redirect(CommandNode<S> target) {
        redirect = target;
        return this;
    }
}
