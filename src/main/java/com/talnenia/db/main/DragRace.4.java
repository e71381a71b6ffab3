package com.talnenia.db.main;

import com.talnenia.db.DynamicGameObject;
import com.talnenia.db.GLGame;
import com.talnenia.db.Game;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;
import java.util.ArrayList;

public class DragRace extends GLGame {
    public class GameInstance extends Screen {
        public class TextureLoad implements Runnable {
            /**
             * Both default to 0, so running this without setting directive loads the store
             * vehicles.
             */
            int directive = 0, arg = 0;


            @Override
            public void run() {
                // Any directive other than 0 does nothing.
                if (directive == 0)
                    LoadStoreVehicles(0);
            }

        }
    TextureRegion motor[][][][] = new TextureRegion[1][2][2][4]; //dynamic
    TextureRegion flame[][][] = new TextureRegion[1][2][2]; //dynamic
    Texture storeMotorT[] = new Texture[2];
    TextureRegion storeMotor[][][] = new TextureRegion[2][2][4]; //store
    ArrayList<Crowd> crwd = new ArrayList<Crowd>();

    /**
     * Five rows, one for each entry of bpRelX and bpRelY; the three arrays must keep the same
     * length.
     */
    float bp[][] = {{1, 79, 100, 75},
            {1, 154, 127, 88},
            {1, 242, 146, 80},
            {1, 323, 113, 40},
            {1, 369, 165, 103}};
    float bpRelX[] = {-12f, 81f, -7f, 209f, 142f};
    float bpRelY[] = {-32f, -75f, 8f, -102f, -63f};
    float sBlockW = 438, sBlockH = 317, sHeadW = 438, sHeadH = 186;
    /**
     * Indexed like motorPartTitle: piston, piston, crank, cam, valve, plug, port, rod. The sizes
     * repeat the per-part fields below (sPistonW, sCrankW and so on), so a size change must be
     * made in both places.
     */
    float sSPW[] = {90, 94, 438, 438, 46, 26, 25, 24};
    float sSPH[] = {76, 79, 117, 43, 112, 84, 50, 154};
    float sSPM[] = {2, 2, .5f, .5f, 2, 2, 2, 1.2f};
    float sCrankW = 438, sCrankH = 117;
    float sPistonW[] = {90, 94}, sPistonH[] = {76, 79};
    float sCamW = 438, sCamH = 43;
    float sValveW = 46, sValveH = 112;
    float sPlugW = 26, sPlugH = 84;
    float sInjectorW = 25, sInjectorH = 50;
    float sRodW = 24, sRodH = 154;
    float sCrankX = 0, sCrankY = 124;
    /**
     * Two piston variants of four cylinders each; cylinders sit 103 apart in x (19, 122, 225,
     * 328).
     */
    float sPistonX[][] = {{19, 122, 225, 328}, {16, 119, 222, 325}};
    float sPistonY[][] = {{11, 75, 75, 11}, {11, 74, 74, 11}};
    /**
     * Same 103 spacing as the pistons, so each rod lines up under its cylinder.
     */
    float sRodX[] = {53, 156, 259, 362};
    float sRodY[] = {31, 95, 95, 31};
    float sCamX = 0, sCamY = 24;
    /**
     * Eight valves, two per cylinder.
     */
    float sValveX[] = {17, 63, 122, 168, 226, 273, 331, 377};
    float sValveY[] = {56, 56, 65, 56, 56, 56, 56, 65};
    float sPlugX[] = {51, 155, 260, 364};
    float sPlugY[] = {69, 69, 69, 69};
    float sInjectorX[] = {6, 111, 216, 320};
    float sInjectorY[] = {88, 88, 88, 88};
    float sHeadLocX = 180, sHeadLocY = 0, sBlockLocX = 180, sBlockLocY = 0;
    float pCond[][][][] = new float[4][8][4][4];
    float buttonW[] = {260, 260, 260, 260, 260, 260, 260, 260, 176, 176, 96}, buttonH = 44, buttonDiv = 1.5f, buttonHeight = 26, buttonYLoc = 210;
    float sVehicleR[] = {0, 0, 0}, sVehicleG[] = {0, 0, 0}, sVehicleB[] = {0, 0, 0};
    float sVehiclePR[] = {1, 1, 1}, sVehiclePG[] = {1, 1, 1}, sVehiclePB[] = {1, 1, 1};
    int sVehicleSalePrice[] = {0, 0, 0}, sVehiclePurchasePrice[] = {0, 0, 0};
    int sMotorShow[] = {0, 0, 0}, sMotorBlower[] = {0, 0, 0}, sMotorType[] = {0, 0, 0};
    float timetowaitcount = 0;
    boolean timetowaitstop = false;
        OffloadThread olt = new OffloadThread();
    boolean newRecord = false;
    boolean rtRecord = false;

    float progIndLoc[] = new float[2];
    boolean bouyFYDir[] = new boolean[2];
    float bouyFAmtY[] = new float[2];
    float bouyFLocX[] = new float[2];
    float glareY = 0, glareX = 0;
    float lastWSize = 0, lastHSize = 0;
    int mistAmtToFling = 0, mistFlung = 0, maxMistFling = 20;
    boolean playedSplash = false;
    ArrayList<DynamicGameObject> splash = new ArrayList<DynamicGameObject>();
    ArrayList<DynamicGameObject> smoke = new ArrayList<DynamicGameObject>();//smoke puff
    boolean slowMomentum = true;

    float lastwakeWSize = 0, lastwakeHSize = 0;
    int wakeAmtToFling = 0, wakeFlung = 0, maxWakeFlung = 0;
    float landTop = 20f, wvsTop = 0, wvsStart = -300;
    //tree object related
    boolean treebobDir[] = {true, true};
    float treebobAmt[] = {0, 1};
    int treelightT[] = {0, 0, 0, 0, 1};
    float treelightX = 13;
    float treelightY[] = {12, 26, 39, 53, 68};
    int rotateTree = 0;
    float rotateHold = 2f;
    //Bouys related
    float bouyLocX[] = {2400, 4800, 7200, 9600};
    boolean bouyYDir[] = {true, false, true, false};
    float bouyAmtY[] = {0, 0, 0, 0};
    //waves
    float frontWaterX[][] = {{-20f, 30f, 80f, 130f, 180f}, {-20f, 30f, 80f, 130f, 180f}}, frontWaterVX[][] = {{2f, 1f, -1f, -.5f, 1f}, {1f, .5f, 1f, -1f, 2f}};
    float wvswlast = 0;
    float wvshlast = 0;
    float wind = 20f;
    //Backwaterpeaks

    int backwatertotal = 12;
    float bwX[] = {10, 90, 170, 250, 330, 410, 490, 570, 650, 730};
    float bwXrate[] = {-1, 1, -.5f, .5f, -2, 2, -1, 1, -.5f, .5f};

    /**
     * Sized from backwatertotal (12), which must be declared above for the same reason as
     * sparkamt.
     */
    float backWaterX[] = new float[backwatertotal],
            backWaterVX[] = new float[backwatertotal];
        boolean backWaterGrow[] = new boolean[backwatertotal];
        float backWaterH[] = new float[backwatertotal];
        float backWaterY[] = new float[backwatertotal];

        boolean checkForWifiOn = false;
        int trynum = 0;
        int colorToModify = -1, typeToModify = 0;
        float adj[] = new float[3], opp[] = new float[3], ang[] = new float[3], angout[] = new float[3], anglast[] = new float[3];
        int pointmod[] = {-1, -1, -1};
        float centerX[] = new float[3], centerY = 360f;
        boolean dialDirection = true;
        boolean switchingType = false;
        boolean showV = false;
        String motorPartTitle[] = {"piston", "piston", "crank", "cam", "valve", "plug", "port", "rod"};


        /**
         * One row per motorPartTitle entry, eight in all, each with four prices; row 6 ("port")
         * costs 0 throughout.
         */
        int motorPartCost[][] = {{6000, 7000, 5000, 5000}, {6000, 7000, 5000, 5000}, {8000, 10000, 12000, 15000}, {7000, 8000, 5000, 4000}, {8000, 5000, 6000, 4000}, {200, 300, 0, 8000}, {0, 0, 0, 0}, {8000, 12000, 7000, 14000}};

        int presentSubSetupType = -1;
        boolean scrollDir = false;
        float engineDownAmt = 0;
        boolean tractorTransitionDirection = false, nextClass = false;
        int sPPC[] = {3, 4, 5, 2, 7, 0};
        int sPCP[] = {4, 4, 3, 0, 1, 2, -1, 5};

        boolean didAFix = false;
        /**
         * Field initializers run in textual order, so sparkamt must stay above the spark arrays;
         * nextInt(10)+10 gives 10 to 19 sparks, fixed for the life of this instance.
         */
        int sparkamt = rando.nextInt(10) + 10;
        /**
         * All four spark arrays share the length sparkamt, so one index addresses one spark's
         * position and velocity.
         */
        float sparkX[] = new float[sparkamt], sparkY[] = new float[sparkamt], sparkvelocityX[] = new float[sparkamt], sparkvelocityY[] = new float[sparkamt];
          //AUDIO
        boolean do_boat_audio = true;
        float vl = 0;
    PlaySoundThread pst = new PlaySoundThread();
        /**
         * Created here but not started; a Thread can be started only once.
         */
        Thread pstt = new Thread(pst);
        PlaySoundThread psst = new PlaySoundThread();
        Thread psstt = new Thread(psst);
        TextureLoad tl = new TextureLoad();
        float overWaterMult = 0, bpRatio = 0, deltaTimeMultAmt = 0;
        boolean sbStarted = false;
        int sparkCheck = 0, sparksout = 9;
        int order[] = {0, 1, 3, 2};
        int nextUp[] = {0, 0};
        //FLAMES
        float exflameLocX[] = {35, 39, 46, 42}, idledelay[] = {6, 6};
        float delay[][][] = {{{-1, 0.14f, 0.1f, 0.04f}, {0.02f, 0.08f, 0.12f, .06f}},
            {{-1, 0.14f, 0.1f, 0.04f}, {0.02f, 0.08f, 0.12f, .06f}}};
        int flameType = 0;
        boolean exit = false;


        float oo[] = new float[2];

        boolean soundOn = true;
        float bgAdjustY = 0;
        int clutchAmt = 0, gasAmt = 0;
        float bgAdjustX = 0, zoomAmt = 1f, textEnd = 0, moneyStartLoc = 0;
        /**
         * divisors[i] is 10 to the power i, for example divisors[3] = 1000; the largest,
         * 100000000, still fits in an int.
         */
        int suffix = 0, divisors[] = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};
        boolean removingFunds = false;
        public GameInstance(Game game) {
            super(game);
        }

            /**
             * Restores per-race state for both lanes, indices 0 and 1, so dr and every per-lane
             * array need at least two entries.
             */
            public void ResetDragVariables() {
                showHeatTireText = true;
                heatTextX = 0;
                heatTireWaitAmt = 3;

            myBurnOutStarted = false;
            chuteW[0] = 20;
            chuteH[0] = 40;
            chuteW[1] = 20;
            chuteH[1] = 40;
            // Each racer goes back to its own base x before the next race.
            dr[0].x = dr[0].xbase;
            dr[1].x = dr[1].xbase;
            for (int i = 0; i < 2; i++) {
                heatTire[i] = true;
                heatTimer[i] = 0;
                chuteOpened[0] = false;//dragchute
                dr[i].rWUp = 0;
                dr[i].hitWall = false;
                fp[i] = 0;
                c[i] = 0;
                dr[i].cD = 0;
                dr[i].cL = 0;
            }
            dr[0].vol = 1;
            dr[1].vol = 1;
            dr[0].d = 0;
            dr[1].d = 0;
            fp[0] = 0;
            fp[1] = 0;
            c[0] = 0;
            c[1] = 0;
            noGas[0] = true;
            noGas[1] = true;
            doIdle[0] = true;
            doIdle[1] = true;
            dragStarted = false;
            movingToLine[0] = true;
            movingToLine[1] = true;
            drAtLine[0] = false;
            drAtLine[1] = false;
            drBurnOutDone[0] = false;
            drBurnOutDone[1] = false;
            dragDone = false;
            drFinished[0] = false;
            drFinished[1] = false;
            drTimeDisplay[0] = "";
            drTimeDisplay[1] = "";
            drSpeedDisplay[0] = "";
            drSpeedDisplay[1] = "";
            drTime[0] = 0;
            drTime[1] = 0;
            treeon = false;
            treelighton = -1;
            // Draws a start delay of 2 to 5 for each race.
            dragStartWait = rando.nextInt(4) + 2;
            leftMostFg = 0;
            leftMostMg = 0;
            leftMostAg = 0;
            clutchLast[0] = .01f;
            clutchLast[1] = .01f;
            dr[0].foulStart = false;
            dr[1].foulStart = false;
        }


    }

}
