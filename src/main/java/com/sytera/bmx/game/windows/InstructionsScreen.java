/*
 * Builds a static instructions scene as children of this entity, laid out around the screen
 * centre. It holds a centred background, rock and ground strips, images of the two control buttons
 * in the bottom corners, speech bubbles with text objects, an animated token, and a biker whose
 * head matches the selected bike. The constructor places every element once, relative to the
 * screen size or to an element placed before it, so moving one element shifts all those positioned
 * from it.
 */
package com.sytera.bmx.game.windows;

import com.sytera.bmx.Assets;
import com.sytera.bmx.BMXGame;
import com.sytera.bmx.Settings;
import com.sytera.gdxutils.AVSprite;
import com.sytera.gdxutils.AVTextObject;
import com.sytera.gdxutils.Entity;
import com.sytera.gdxutils.animator.Animator;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class InstructionsScreen extends Entity {

    public InstructionsScreen() {

        AVSprite back = new AVSprite(Assets.pack1Back.getTextureRegion("back"));
        back.setPosition(-back.getWidth() / 2, -back.getHeight() / 2);
        addChild(back);

        // Four tiles per row from the screen's left edge; the first row's top sits at y -70 and
        // the second row is stacked directly beneath it.
        for (int i = 0; i < 4; i++) {
            AVSprite rock = new AVSprite(new TextureRegion(Assets.pack1Repeat));
            rock.setPosition(-BMXGame.getScreenWidth() / 2 + i * rock.getWidth(), -70 - rock.getHeight());
            addChild(rock);

            AVSprite rock2 = new AVSprite(new TextureRegion(Assets.pack1Repeat));
            rock2.setPosition(-BMXGame.getScreenWidth() / 2 + i * rock.getWidth(), rock.getY() - rock.getHeight());
            addChild(rock2);
        }


        for (int i = 0; i < 3; i++) {
            AVSprite ground = new AVSprite(Assets.pack1GroundTextures.getTextureRegion("ground8"));
            // Starts 50 units left of the screen edge and steps by width minus 30, so neighbouring
            // ground tiles at y -100 overlap by 30 units.
            ground.setPosition(-50 - BMXGame.getScreenWidth() / 2 + i * (ground.getWidth() - 30), -100);
            addChild(ground);
        }

        AVSprite leftBtn = new AVSprite(Assets.controls.getTextureRegion("go"));
        // The button images sit 10 units in from the bottom-left and bottom-right corners.
        leftBtn.setPosition(-BMXGame.getScreenWidth() / 2 + 10, -BMXGame.getScreenHeight() / 2 + 10);
        addChild(leftBtn);


        AVSprite rightBtn = new AVSprite(Assets.controls.getTextureRegion("basic"));
        rightBtn.setPosition(
                BMXGame.getScreenWidth() / 2 - (rightBtn.getWidth() + 10),
                -BMXGame.getScreenHeight() / 2 + 10);

        addChild(rightBtn);

        AVTextObject instructs = new AVTextObject(Assets.font, "");
        instructs.setColor(0.9453125f, 0.81640625f, 0f, 1);

        // Top-left with a 10-unit margin; its measured height decides where the token goes.
        instructs.setPosition(-BMXGame.getScreenWidth() / 2 + 10,
                BMXGame.getScreenHeight() / 2 - instructs.getHeight() - 10);


        addChild(instructs);

        Animator token = new Animator("data/animations/token.xml", Assets.pack1Textures);
        // 80 units left of the right edge, 10 below the instruction text.
        token.setPosition(BMXGame.getScreenWidth() / 2 - 80,
                instructs.getY() - token.getHeight() - 10);
        addChild(token);

        AVTextObject medals = new AVTextObject(Assets.font, "");

        // Ends 50 units left of the token and is vertically centred on the token's y.
        medals.setPosition(token.x - medals.getWidth() - 50, token.y - medals.getHeight() / 2);

        addChild(medals);


        AVSprite biker = new AVSprite(Assets.bike.getTextureRegion("Stunts_0022"));
        // Centred a quarter screen width left of centre; each head is placed from this sprite's
        // corner.
        biker.setPosition(-BMXGame.getScreenWidth() / 4 - biker.getWidth() / 2, -30);
        addChild(biker);

        AVSprite head;
        // Each bike picks its head region and x offset, all at 74 above the biker; any value not
        // listed falls back to the normal head.
        switch (Settings.currentBike) {

            case NORMAL:
                head = new AVSprite(Assets.bike.getTextureRegion("head"));
                head.setPosition(biker.getX() - 8, biker.getY() + 74);
                break;
            case GIRLY:
                head = new AVSprite(Assets.bike.getTextureRegion("head_0000"));
                head.setPosition(biker.getX() + 45, biker.getY() + 74);

                break;
            case CLOWN:
                head = new AVSprite(Assets.bike.getTextureRegion("head_0000"));
                head.setPosition(biker.getX() + 35, biker.getY() + 74);

                break;
            case VIKING:
                head = new AVSprite(Assets.bike.getTextureRegion("head_0000"));
                head.setPosition(biker.getX() + 32, biker.getY() + 74);

                AVSprite cape = new AVSprite(Assets.bike.getTextureRegion("cape_0001"));
                // The Viking cape is added before the head, so it comes earlier in the child list.
                cape.setPosition(biker.getX() - 25, biker.getY() + 74);
                addChild(cape);


                break;
            case BIKEMANIA:
                head = new AVSprite(Assets.bike.getTextureRegion("head_0000"));
                head.setPosition(biker.getX() + 45, biker.getY() + 74);

                break;
            default:
                head = new AVSprite(Assets.bike.getTextureRegion("head"));
                head.setPosition(biker.getX() - 8, biker.getY() + 74);
                break;
        }

        addChild(head);

        AVSprite bubble1 = new AVSprite(Assets.titleScreen.getTextureRegion("bubble1"));
        // Starts 1 unit right of the left button, raised by a third of the button's height.
        bubble1.setPosition(leftBtn.getX() + leftBtn.getWidth() + 1, leftBtn.getY() + leftBtn.getHeight() / 3);
        addChild(bubble1);

        AVTextObject push = new AVTextObject(Assets.font, "");
        // Centred in the bubble, then nudged 15 units right; pedal is stacked 5 units below it.
        push.setPosition(bubble1.getX() + bubble1.getWidth() / 2 - push.getWidth() / 2 + 15
                , bubble1.getY() + bubble1.getHeight() / 3 * 2 - 20);

        AVTextObject pedal = new AVTextObject(Assets.font, "");
        pedal.setPosition(bubble1.getX() + bubble1.getWidth() / 2 - pedal.getWidth() / 2 + 15,
                push.getY() - pedal.getHeight() - 5);
        addChild(push);
        addChild(pedal);

        AVSprite bubble2 = new AVSprite(Assets.titleScreen.getTextureRegion("bubble2"));
        // Right edge 60 units in from the screen edge, 10 units above the right button.
        bubble2.setPosition(BMXGame.getScreenWidth() / 2 - bubble2.getWidth() - 60, rightBtn.getY() + rightBtn.getHeight() + 10);
        addChild(bubble2);

        AVTextObject tap = new AVTextObject(Assets.font, "");
        // Three lines centred in the bubble, stacked downward from 20 units below its top with
        // 5-unit gaps.
        tap.setPosition(bubble2.getX() + bubble2.getWidth() / 2 - tap.getWidth() / 2, bubble2.getY() + bubble2.getHeight() - tap.getHeight() - 20);

        AVTextObject perform = new AVTextObject(Assets.font, "");
        perform.setPosition(bubble2.getX() + bubble2.getWidth() / 2 - perform.getWidth() / 2, tap.getY() - perform.getHeight() - 5);

        AVTextObject tricks = new AVTextObject(Assets.font, "");
        tricks.setPosition(bubble2.getX() + bubble2.getWidth() / 2 - tricks.getWidth() / 2, perform.getY() - tricks.getHeight() - 5);

        addChild(tap);
        addChild(perform);
        addChild(tricks);

    }
}
