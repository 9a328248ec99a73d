// Stands in for a Brigadier node: its literal, children, command and redirect.
package com.mojang.brigadier.tree;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new HashMap<>();
    private final String literal;
    protected Command<S> command;
    protected CommandNode<S> redirect;

    public CommandNode(String literal) {
        this.literal = literal;
    }

    public void addChild(CommandNode<S> node) {
        // Brigadier merges a same-named child into the existing one; this stub replaces it.
        children.put(node.literal, node);
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public Command<S> getCommand() {
        return command;
    }

    public CommandNode<S> getRedirect() {
        return redirect;
    }
}
