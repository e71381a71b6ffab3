package com.talnenia.db.main;

import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;
import java.util.ArrayList;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {

        boolean slowMomentum;
        float deltaTimeMultAmt;
        float[] oo;
        float zoomAmt;
        float[] bpRelX;
        float[] bpRelY;
        float[][] bp;
        DynamicGameObject moto;
        DynamicGameObject sm;
        int length;
        DynamicGameObject d;
        float lastWSize;
        float lastHSize;
        int mistAmtToFling;
        int mistFlung;
        int maxMistFling;
        boolean playedSplash;
        ArrayList<DynamicGameObject> splash;
        ArrayList<DynamicGameObject> smoke;

        // Throws up and animates the water mist behind boat bn, drawing each moving bit.
        public void waterRoosterFlingGood(float deltaTime, int bn) {
            playedSplash = false;
            // Per-call launch budget. The check at 39 is mistFlung > -1 and the decrement comes
            // after it, so up to maxMistFling+1 bits launch per call.
            mistFlung = maxMistFling;
            // Number of bits allowed to launch this frame scales with speed. For example, 40 bits,
            // v.x*deltaTimeMultAmt of 150 and c[bn] of 1 give 40*0.5*1 = 20, so only indices 0..19
            // may launch. A finished boat ignores this cap.
            mistAmtToFling = (int) (mistBit[bn].length * (dr[myD].v.x * deltaTimeMultAmt / 300) * c[bn]);
            for (int i = 0; i < mistBit[bn].length; i++) {
                if ((!mistBit[bn][i].moving) && ((i < mistAmtToFling) || drFinished[bn]) && !noGas[bn] && mistFlung > -1 && !dr[bn].brokeUp) {
                    mistBit[bn][i].playedSplash = false;
                    mistFlung--;
                    // Bits launched while the boat is airborne still move and fade but are never
                    // drawn.
                    if (dr[bn].inAirAmt < 10) {
                        mistBit[bn][i].draw = true;
                    } else {
                        mistBit[bn][i].draw = false;
                    }
                    mistBit[bn][i].moving = true;
                    mistBit[bn][i].w = (32 + rando.nextInt(20));
                    mistBit[bn][i].h = mistBit[bn][i].w;
                    mistBit[bn][i].a = .5f;
                    mistBit[bn][i].arate = (rando.nextInt(5) / 100f);
                    try {
                        if (drFinished[bn]) {
                            maxMistFling = 10;
                            // The +1 keeps the nextInt bound positive when the speed truncates to
                            // 0.
                            mistBit[bn][i].position.x = dr[bn].x + dr[bn].tXDelta - rando.nextInt((int) (dr[myD].v.x * deltaTimeMultAmt) + 1);
                            mistBit[bn][i].position.y = dr[bn].y + dr[bn].h * .5f - dr[bn].overWater - mistBit[bn][i].h;
                            mistBit[bn][i].velocity.x = -40;
                            mistBit[bn][i].velocity.y = ((((fp[bn] / 3f) * dr[bn].accel) + rando.nextInt(7)) * -1);
                            // Height grows by the upward speed, so the bit starts as a tall streak
                            // instead of a square.
                            mistBit[bn][i].h += mistBit[bn][i].velocity.y * (-1);
                        } else {
                            maxMistFling = 10;
                            mistBit[bn][i].position.x = dr[bn].x + dr[bn].tXDelta - mistBit[bn][i].w + rando.nextInt(20);
                            mistBit[bn][i].position.y = dr[bn].y + dr[bn].h * .5f - dr[bn].overWater - mistBit[bn][i].h;
                            mistBit[bn][i].velocity.x = -40;
                            mistBit[bn][i].velocity.y = (((20f * dr[bn].accel) + rando.nextInt(7)) * -1);
                            mistBit[bn][i].h += mistBit[bn][i].velocity.y * (-1);
                        }
                        mistBit[bn][i].yFinish = dr[bn].y + dr[bn].h * .5f - rando.nextInt(30);
                        mistBit[bn][i].yFinished = false;
                        if (mistBit[bn][i].draw) {
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a);
                            toCart(mistBit[bn][i].position.x, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].h, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].h, 0, mist);
                            sb.endBatch();
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a * 2);
                            toCart(mistBit[bn][i].position.x + rando.nextInt(30) - 15, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].w, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].w, 0, mist);
                            sb.endBatch();
                        }
                    } catch (Exception e) {
                        mistBit[bn][i].moving = false;
                    }
                } else if (mistBit[bn][i].moving) {
                    // yFinished latches, so once a bit reaches yFinish it keeps spreading even if
                    // it moves back above yFinish.
                    if ((!(mistBit[bn][i].position.y < mistBit[bn][i].yFinish) || mistBit[bn][i].yFinished)) {
                        mistBit[bn][i].yFinished = true;
                        lastWSize = mistBit[bn][i].w;
                        lastHSize = mistBit[bn][i].h;
                        // Grows 1% per frame, shifted by half the growth to stay centred. For
                        // example, w 40 becomes 40.4 and x moves left by 0.2.
                        mistBit[bn][i].w *= 1.01f;
                        mistBit[bn][i].h *= 1.01f;
                        mistBit[bn][i].position.x -= (mistBit[bn][i].w - lastWSize) / 2;
                        mistBit[bn][i].position.y -= (mistBit[bn][i].h - lastHSize) / 2;
                        mistBit[bn][i].angleNudge = 0;
                        mistBit[bn][i].velocity.x = 0;
                        mistBit[bn][i].velocity.y = 0;
                        // Velocity was just zeroed, so this leaves the position unchanged.
                        mistBit[bn][i].position.add(mistBit[bn][i].velocity.x, mistBit[bn][i].velocity.y);
                    } else {
                        mistBit[bn][i].h += mistBit[bn][i].velocity.y * (-1);
                        lastWSize = mistBit[bn][i].w;
                        mistBit[bn][i].w += (3 + dr[bn].accel);
                        mistBit[bn][i].position.x -= (mistBit[bn][i].w - lastWSize) / 2;
                        // The angle flips 180 degrees every frame, plus a random -3..2 nudge,
                        // which makes the mist flicker.
                        mistBit[bn][i].angle += 180;
                        mistBit[bn][i].angleNudge = rando.nextInt(6) - 3;
                        // Gravity of 55 units per second squared pulls the negative (upward)
                        // launch speed back down.
                        mistBit[bn][i].velocity.add(0, 55 * deltaTime);
                        if (drFinished[bn]) {
                            mistBit[bn][i].velocity.x = .95f;
                            mistBit[bn][i].position.add(mistBit[bn][i].velocity.x, mistBit[bn][i].velocity.y);
                        } else {
                            // Adds the player's scroll speed so unfinished bits keep pace with the
                            // view.
                            mistBit[bn][i].position.add(dr[myD].v.x * deltaTimeMultAmt + mistBit[bn][i].velocity.x, mistBit[bn][i].velocity.y);
                        }
                        if ((mistBit[bn][i].position.y >= mistBit[bn][i].yFinish) && drFinished[bn]) {
                            // playedSplash is reset at the start of each call, so at most one
                            // splash sound plays per call, and each bit plays it at most once per
                            // launch.
                            if (!playedSplash && !mistBit[bn][i].playedSplash && !showResults) {
                                playedSplash = true;
                                mistBit[bn][i].playedSplash = true;
                                playSound(Assets.splash, 1, rando.nextInt(50) / 100f + .5f);
                            }
                        }
                    }
                    // Alpha decays by a factor of 0.91 to 0.95 per frame. Starting from 0.5, it
                    // drops below 0.01 after about 42 frames at 0.91 or about 76 at 0.95.
                    mistBit[bn][i].a *= (.91f + mistBit[bn][i].arate);
                    if (mistBit[bn][i].draw) {
                        if ((!(mistBit[bn][i].position.y < mistBit[bn][i].yFinish) || mistBit[bn][i].yFinished)) {
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a);
                            // drawSprite reads the result of toCart from oo, so each toCart must
                            // stay directly before its draw.
                            toCart(mistBit[bn][i].position.x, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].h, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].h, mistBit[bn][i].angle + mistBit[bn][i].angleNudge, mist);
                            sb.endBatch();
                        } else {
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a);
                            toCart(mistBit[bn][i].position.x, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].h, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].h, mistBit[bn][i].angle + mistBit[bn][i].angleNudge, mist);
                            sb.endBatch();
                            sb.beginBatch(water, 1f, 1f, 1f, mistBit[bn][i].a * 2);
                            toCart(mistBit[bn][i].position.x + rando.nextInt(30) - 15, mistBit[bn][i].position.y, mistBit[bn][i].w, mistBit[bn][i].w, 800, 480);
                            sb.drawSprite(oo[0], oo[1], mistBit[bn][i].w, mistBit[bn][i].w, mistBit[bn][i].angle + mistBit[bn][i].angleNudge, mist);
                            sb.endBatch();
                        }
                    }
                    // Culls bits past the left edge of the zoomed view. At zoomAmt 1.5 the limit
                    // is cx - 200 - w.
                    if (mistBit[bn][i].a < .01f || mistBit[bn][i].position.x < cx - ((800 * zoomAmt) - 800) / 2 - mistBit[bn][i].w) {
                        mistBit[bn][i].moving = false;
                    }
                }
            }
        }

        // Breaks boat bn apart: spawns its pieces, smoke, the flying motor and a water splash.
        public void boatPieceCreate(int bn) {
            // The crash cuts both the boat's momentum and the player's speed by 20%.
            dr[bn].momentum *= .8f;
            dr[myD].v.x *= .8f;
            slowMomentum = true;
            playSound(Assets.explode);
            // Relies on piece, bp, bpRelX and bpRelY each holding at least 5 entries. bp[i][2] and
            // bp[i][3] are the piece's width and height.
            for (int i = 0; i < 5; i++) {
                dr[bn].piece[i].w = bp[i][2];
                dr[bn].piece[i].h = bp[i][3];
                dr[bn].piece[i].position.x = dr[bn].x + dr[bn].tXDelta + bpRelX[i];
                dr[bn].piece[i].position.y = dr[bn].y + bpRelY[i] - dr[bn].piece[i].h;
                // Landing height is the boat's bottom plus -15..14.
                dr[bn].piece[i].yFinish = dr[bn].y + dr[bn].h + rando.nextInt(30) - 15;
                dr[bn].piece[i].yFinished = false;
                dr[bn].piece[i].velocity.x = dr[myD].v.x * deltaTimeMultAmt + rando.nextInt(10);
                dr[bn].piece[i].velocity.y = rando.nextInt(20) + 10;
                dr[bn].piece[i].hitWater = false;
                // Spin rate is -90..89.
                dr[bn].piece[i].arate = (rando.nextInt(180) - 90);
                dr[bn].piece[i].draw = true;
                dr[bn].piece[i].speed = 20;
                // About half the pieces smoke, and each smoking piece adds 3 puffs at its centre.
                if (rando.nextInt(2) == 0) {
                    dr[bn].piece[i].smoking = true;
                    for (int i2 = 0; i2 < 3; i2++) {
                        sm = new DynamicGameObject(0, 0, 0, 0);
                        sm.w = rando.nextInt(30) + 30;
                        sm.h = sm.w;
                        sm.position.x = dr[bn].piece[i].position.x + dr[bn].piece[i].w / 2;
                        sm.position.y = dr[bn].piece[i].position.y - dr[bn].piece[i].h / 2;
                        sm.velocity.y = (rando.nextInt(10) + 5) * (-1);
                        sm.velocity.x = rando.nextInt(8) - 4;
                        sm.a = rando.nextInt(360);
                        sm.done = false;
                        smoke.add(sm);
                    }
                } else {
                    dr[bn].piece[i].smoking = false;
                }
            }
            // Replaces any earlier motor object, so only the latest break-up's motor is kept here.
            moto = new DynamicGameObject(0, 0, 0, 0);
            moto.w = dr[bn].mW * 1.5f;
            moto.h = dr[bn].mH * 1.5f;
            moto.position.x = dr[bn].x + dr[bn].tXDelta + dr[bn].mX;
            moto.position.y = dr[bn].y + dr[bn].mY;
            moto.yFinish = moto.position.y + 20;
            moto.yFinished = false;
            moto.velocity.x = dr[myD].v.x * deltaTimeMultAmt + rando.nextInt(10);
            moto.velocity.y = rando.nextInt(10) + 20;
            // a is 30..54 and is copied into arate.
            moto.a = rando.nextInt(25) + 30;
            moto.arate = moto.a;
            // Appends 20 droplets per break-up. This method never removes anything from splash.
            for (int i = 0; i < 20; i++) {
                d = new DynamicGameObject(0, 0, 0, 0);
                d.w = 50;
                d.h = 50;
                d.position.x = dr[bn].x + dr[bn].tXDelta + rando.nextInt(30);
                d.position.y = dr[bn].y;
                d.velocity.x = dr[myD].v.x * deltaTimeMultAmt + rando.nextInt(10);
                d.velocity.y = rando.nextInt(20) + 5;
                d.yFinish = d.position.y + 20;
                d.yFinished = false;
                d.a = 1;
                d.arate = rando.nextInt(5) / 100f;
                d.angle = rando.nextInt(360);
                d.angleNudge = rando.nextInt(180) - 90;
                d.playedSplash = false;
                splash.add(d);
            }
        }
    }
}
