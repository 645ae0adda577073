/*
 * Runs the game as a small state machine keyed on which entity `screen` holds: the instructions, a
 * level's HUD or the complete window. Touches are unprojected into game units, then pressed and
 * lifted route them to that screen's hit tests. render first advances the scene, then swaps to the
 * complete window once the level finishes, then draws the scene tree with one batch. `scene` is
 * what gets drawn and updated and `screen` is what gets input, so a window added over a level
 * leaves the level drawn beneath it.
 */
package com.sytera.bmx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.sytera.bmx.game.Controls;
import com.sytera.bmx.game.Level;
import com.sytera.bmx.game.windows.CompleteWindow;
import com.sytera.bmx.game.windows.InstructionsScreen;
import com.sytera.bmx.libgdxparts.Game;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.Entity;
import com.sytera.newcreate.BmxGameActivity;

/**
 * The game. Its screen is 800 x 480 units with the origin at the centre and y up, stretched over
 * the device. It shows the instructions, then a level under the HUD, then the complete window
 * over the level.
 */
public class BMXGame extends Game {

    private OrthographicCamera camera;
    private SpriteBatch batch;
    // all that shows, and the part of it that takes the touches
    private Entity scene, screen;
    private Level level;
    private Controls controls;
    private CompleteWindow complete;
    /**
     * The complete-window button held down; it acts only when the finger lifts, and it is null
     * when no button is held.
     */
    private AVSprite pressedBtn;
    /**
     * The pointer holding go, so only lifting that same finger stops the ride; -1 when no finger
     * holds go.
     */
    private int goPointer = -1;

    public BMXGame(BmxGameActivity base) {
        super(base);
    }

    public static int getScreenWidth() {
        return 800;
    }

    public static int getScreenHeight() {
        return 480;
    }

    public Entity getScreen() {
        return screen;
    }

    @Override
    public void create() {
        Assets.load();
        // The viewport is fixed at 800 x 480 whatever the device, and the camera sits at the
        // origin, so game (0, 0) is the middle of the view.
        camera = new OrthographicCamera(getScreenWidth(), getScreenHeight());
        camera.update();
        batch = new SpriteBatch();
        showInstructions();
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Screen y grows downward and unproject flips it: on an 800 x 480 view, pixel (60,
                // 420) becomes game (-340, -180).
                Vector3 touch = camera.unproject(new Vector3(x, y, 0));
                pressed((int) touch.x, (int) touch.y, pointer);
                return true;
            }

            @Override
            public boolean touchUp(int x, int y, int pointer, int button) {
                lifted(pointer);
                return true;
            }
        });
    }

    private void showInstructions() {
        // The old scene is dropped whole, the level included.
        scene = screen = new InstructionsScreen();
    }

    private void startLevel() {
        // A fresh level and HUD are built on every start, so retry and next both begin from zero
        // progress.
        level = new Level();
        // the stand-in level has no power-up
        controls = new Controls(this, level, false);
        scene = new Entity();
        scene.addChild(level);
        scene.addChild(controls);
        // The HUD takes the input, while the level under it is only updated and drawn.
        screen = controls;
    }

    private void showComplete() {
        // The level stays in the scene and keeps updating, so the ride is stopped here and the go
        // pointer forgotten to keep it from moving under the window.
        level.setRiding(false);
        goPointer = -1;
        complete = new CompleteWindow(this);
        complete.switchAdvert();
        // the stand-in rider scores nothing and never bails
        complete.setTargetMet(false);
        complete.setNoBails(true);
        // The collectables badge needs every one, for example 3 of 3.
        complete.setCollectables(level.getCollected() == level.getCollectableCount());
        scene.addChild(complete);
        screen = complete;
    }

    private void pressed(int x, int y, int pointer) {
        // x and y are game units; a touch outside every area does nothing.
        if (screen == controls) {
            if (controls.inGoArea(x, y)) {
                goPointer = pointer;
                level.setRiding(true);
            }
        } else if (screen == complete) {
            if (complete.inBtnArea(complete.getRetryBtn(), x, y)) {
                pressedBtn = complete.getRetryBtn();
                complete.setRetryPressed(true);
            } else if (complete.inBtnArea(complete.getNextBtn(), x, y)) {
                pressedBtn = complete.getNextBtn();
                complete.setNextPressed(true);
            } else if (complete.inBtnArea(complete.getLevelBtn(), x, y)) {
                pressedBtn = complete.getLevelBtn();
                complete.setLevelPressed(true);
            } else if (complete.inBtnArea(complete.getAdvertBtn(), x, y)) {
                // The advert acts on the press itself and sets no pressedBtn, so lifting
                // afterwards does nothing more.
                complete.processAdvertPress(this);
            }
        }
    }

    private void lifted(int pointer) {
        // Any lift on the instructions starts the level, wherever it lands.
        if (screen instanceof InstructionsScreen) {
            startLevel();
        } else if (screen == controls && pointer == goPointer) {
            goPointer = -1;
            level.setRiding(false);
        } else if (screen == complete && pressedBtn != null) {
            complete.clearBtns();
            if (pressedBtn == complete.getLevelBtn()) {
                showInstructions();
            } else {
                if (pressedBtn == complete.getNextBtn()) {
                    // Only next moves the level number on; retry replays the same level.
                    Settings.currentLevel++;
                }
                startLevel();
            }
            pressedBtn = null;
        }
    }

    @Override
    public void render() {
        // The update runs before the finish check, so a level that finishes this frame swaps to
        // the window in the same frame.
        scene.update(Gdx.graphics.getDeltaTime());
        if (screen == controls) {
            controls.setCollectables(level.getCollected(), level.getCollectableCount());
            if (level.isFinished()) {
                // showComplete changes `screen`, so this branch runs only once per finish.
                showComplete();
            }
        }
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        scene.draw(batch);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
