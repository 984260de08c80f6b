/*
 * Stand-in for the structure data-structure library's StackVector, which no package registry here
 * serves. Written from this project's callers alone; it hands on to java.util.
 */
package structure;

import java.util.ArrayList;

/**
 * A Stack kept in a growing array, top at the end.
 */
public class StackVector implements Stack {

	private final ArrayList<Object> data = new ArrayList<Object>();

	public void push(Object value) {
		data.add(value);
	}

	public Object pop() {
		return data.remove(data.size() - 1);
	}

	public Object peek() {
		return data.get(data.size() - 1);
	}

	public boolean empty() {
		return data.isEmpty();
	}
}
