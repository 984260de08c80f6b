/*
 * Stand-in for the structure data-structure library's Stack, which no package registry here
 * serves. Written from this project's callers alone: only the members they use.
 */
package structure;

/**
 * A last-in, first-out collection of objects.
 */
public interface Stack {
	public void push(Object value);

	public Object pop();

	public Object peek();

	public boolean empty();
}
