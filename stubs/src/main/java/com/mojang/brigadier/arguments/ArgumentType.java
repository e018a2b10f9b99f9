// Stand-in for Mojang's Brigadier, which no registry here serves. It parses one word, not a reader.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
