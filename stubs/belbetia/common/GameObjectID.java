/*
 * Stand-in for the judge's object id; the judge, which hosts this viewer, is not part of this
 * project.
 */
package belbetia.common;

/**
 * Value type naming one game object; equal ids are equal and hash alike.
 */
public final class GameObjectID {

    private final int id;

    public GameObjectID(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GameObjectID && ((GameObjectID) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return Integer.toString(id);
    }
}
