/*
 * Forms the scene tree that BMXGame updates and draws each frame. update hands the frame time to
 * the children in list order. draw adds each parent's absolute corner to its child's offset, then
 * draws the entity before its children, so children cover their parent and later siblings cover
 * earlier ones. Subclasses draw by overriding drawSelf and report a size through getWidth and
 * getHeight, which are 0 here.
 */
package com.sytera.gdxutils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * A node of the scene. A child's position is relative to its parent's; an entity hangs under at
 * most one parent.
 */
public class Entity {

    public float x, y;
    /**
     * draw here ignores the scale; code that hit-tests against an entity may read it.
     */
    public float scaleX = 1, scaleY = 1;
    public boolean visible = true;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<Entity>();

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    public Entity getParent() {
        return parent;
    }

    public ArrayList<Entity> getChildren() {
        return children;
    }

    /**
     * An entity that already hangs somewhere is moved here, never listed twice.
     */
    public void addChild(Entity child) {
        if (child.parent != null) {
            // Example: adding a child of a to b first takes it out of a's list.
            child.parent.removeChild(child);
        }
        child.parent = this;
        children.add(child);
    }

    public void removeChild(Entity child) {
        // The parent is cleared only when the child really was here, so removing a stranger leaves
        // its own parent intact.
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    public void update(float delta) {
        // by index: an update may add or remove children
        for (int i = 0; i < children.size(); i++) {
            children.get(i).update(delta);
        }
    }

    public void draw(SpriteBatch batch) {
        draw(batch, 0, 0);
    }

    /**
     * An invisible entity draws nothing of its subtree.
     */
    protected void draw(SpriteBatch batch, float parentX, float parentY) {
        if (!visible) {
            return;
        }
        // Example: a parent drawn at (10, 20) with a child at offset (5, 5) draws the child at
        // (15, 25).
        float left = parentX + x;
        float bottom = parentY + y;
        drawSelf(batch, left, bottom);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).draw(batch, left, bottom);
        }
    }

    protected void drawSelf(SpriteBatch batch, float left, float bottom) {
    }
}
