/*
 * Holds the fixed tables the part shop menu reads: control rectangles, per-part display sizes,
 * titles, stat bonuses, descriptions and costs, plus map and tTitle item data. Parts are grouped
 * into nested tables indexed [category][item], with category order engine, motor, props, head,
 * block. Parallel arrays share one item index, so adding an item means extending every array in
 * its group at the same position. Nothing here is computed, and although every field is static
 * final, the array contents themselves can still be written.
 */
package com.talnenia.db;

/**
 * ALL PArtshop data needed to draw Partshop menu.
 */
public class PLib{

/**
 * Each four-field group gives an x, y, width and height for one menu control.
 */
public static final float  deflateLX =        2;      
public static final float  deflateLY =        3;
public static final float  deflateLW =      106;
public static final float  deflateLH =       44;

public static final float   inflateRX =      110;
public static final float   inflateRY =        1;
public static final float   inflateRW =      106;
public static final float   inflateRH =       44;

public static final float  weightSliderX =    3;
public static final float  weightSliderY =   52;
public static final float  weightSliderW =  106;
public static final float  weightSliderH =   44;

public static final float  weightSlideX =     1;
public static final float  weightSlideY =   30;
public static final float  weightSlideW =  155;
public static final float  weightSlideH =   5;


// ENGINE
public static final float  partEngineW[] = {270,218,172,239,182};
public static final float  partEngineH[] = {175,175,175,175,175};

// MOTOR
public static final float  partMotorW[] = {182,220,300,249};
public static final float  partMotorH[] = {175,175,175,175};

// PROPS
public static final float  partPropsW[] = {190,185,175,184};
public static final float  partPropsH[] = {175,175,175,175};
/**
 * propVel, propAccelPenalty and propForceBonus line up with the four props items; the fourth prop
 * has the most negative velocity, -50, and neither penalty nor bonus.
 */
public static final float  propVel[] = {-40,-30,-20,-50};
public static final float  propAccelPenalty[] = {.1f,.15f,.2f,.0f};
public static final float  propForceBonus[] = {.1f,.15f,.2f,.0f};

// HEAD
public static final float  partHeadW[] = {160,160,160,160};
public static final float  partHeadH[] = {160,160,160,160};
//BLOCK
public static final float  partBlockW[] = {160,160,160,160};
public static final float  partBlockH[] = {160,160,160,160};

/**
 * Indexed [category][item]; for example partTmW[2][1] is the second props entry, 185.
 */
public static final float  partTmW[][] = {partEngineW,partMotorW,partPropsW,partHeadW,partBlockW};
public static final float  partTmH[][] = {partEngineH,partMotorH,partPropsH,partHeadH,partBlockH};


public static final String partTitleEngineE[] = {"turbo","drive","cpu","blower","nos"};
public static final String partMotorE[] = {"omega","crusher","snakebite","stinger"};   
public static final String partTitlePropsE[] = {"2-blade","3-blade","4-blade","2-blade"};
public static final String partTitleHeadE[] = {"cam","valve","plug","port"};
public static final String partTitleBlockE[] = {"crank","rod","piston","bore"};  

public static final String partTitleEngineS[] = {"turbo","drive","analyze","blower","nos"};
public static final String partMotorS[] = {"standard","crusher","humbug","bumble"};
public static final String partTitlePropsS[] = {"2-blade","3-blade","4-blade","2-blade"};
public static final String partTitleHeadS[] = {"cam","valve","plug","injector"};
public static final String partTitleBlockS[] = {"crank","rod","piston","bore"};    
                                    
/**
 * Indexed [text set][category][item]; the first index picks the E-suffixed or S-suffixed arrays,
 * which line up item by item, so partTitle[1][0][2] is "analyze" where set 0 gives "cpu".
 */
public static final String partTitle[][][] = {{partTitleEngineE,partMotorE,partTitlePropsE,partTitleHeadE,partTitleBlockE},
                                       {partTitleEngineS,partMotorS,partTitlePropsS,partTitleHeadS,partTitleBlockS}};
            

// value determines strength of bonus.
       public static final float   hpB[] = {0,0,0,0,0};
       /**
        * Entries line up with the five engine items, and a negative value lowers that stat.
        */
       public static final float   drB[] =       {.0005f,.0003f,-.0002f,0,.0004f};
       public static final float   tqB[] =   {20,15,-5,0,10};
       public static final float   arB[] =  {.007f,.005f,-.003f,0,.003f};
      public static final String partDescStringE[] = {"+++power !!!damage","++power_!!damage","-power_--damage","",
                                                      "+power_!!!damage"};
      public static final String partDescStringS[] = {"+++fuerza !!!dano", "++fuerza_!!dano", "-fuerza_--dano","",          
                                                      "+fuerza_!!!dano"};
      /**
       * Indexed [text set][engine item], with the same set order as partTitle.
       */
      public static final String partDescString[][] = {partDescStringE,partDescStringS};                                                 
      /**
       * Indexed [stat][engine item] in hp, dr, tq, ar order; partValues[2][0] is tqB[0], 20.
       * Column 3 is zero for every stat and its description is empty, so that engine item adds no
       * bonus.
       */
      public static final float  partValues[][] = 
        {hpB,drB,tqB,arB};  
        
// base cost
public static final int  partCostParts[] = {15000,5000,5000,8000,6000};
public static final int  MOTORPARTCOSTISINMLib[] = {0,0,0,0};
public static final int  partCostProp[] = {20000,5000,15000,18000};
public static final int  partCostHead[] = {4000,5000,4000,15000};
public static final int  partCostBlock[] = {8000,6000,6000,15000};

      // motor part costs are kept elsewhere, so that slot is empty
      public static final int  partCost[][] = {partCostParts,
                                                {},
                                                partCostProp,
                                                partCostHead,
                                                partCostBlock};
    
// pit upgrade cost per level
public static final int  pC0[] = {500,5000,8000,15000,20000,30000,50000};
public static final int  pC1[] = {500,6000,9000,16000,22000,33000,55000};
public static final int  pC2[] = {500,9000,15000,20000,40000,50000,60000};

public static final int  pC3[] = {500,5000,8000,15000,20000,30000,50000};
public static final int  pC4[] = {500,6000,9000,17000,24000,37000,57000};
public static final int  pC5[] = {500,9000,16000,22000,41000,52000,65000};

public static final int  pC6[] = {500,6000,9000,17000,24000,37000,57000};
public static final int  pC7[] = {500,9000,16000,22000,41000,52000,65000};

/**
 * Indexed [row][level] over seven levels; pitUpgradeCost[2][3] is pC2[3], 20000. Rows 3, 6 and 7
 * hold the same values as rows 0, 4 and 5.
 */
public static final int  pitUpgradeCost[][] = {pC0,pC1,
                                               pC2,pC3,
                                               pC4,pC5,
                                               pC6,pC7};
  
  
/*** *******MAP Selection CORDS *****************************/ 
  
public static final float  m0W[] = {96,92,110};
/**
 * Each map set lists three maps in the same order, and a map keeps one index across its W, H, T
 * and C arrays.
 */
public static final float  m1W[] = {96,92,110};
public static final float  m2W[] = {96,92,110};

public static final float  m0H[] = {88,89,86};
public static final float  m1H[] = {88,89,86};
public static final float  m2H[] = {88,89,86};


public static final String  m0T[] = {"healy","omega","snakecharmer"};
public static final String  m1T[] = {"healy","omega","snakecharmer"};
public static final String  m2T[] = {"healy","omega","snakecharmer"};

/**
 * Only the third map's cost changes across sets: 300000, 350000, 375000.
 */
public static final int  m0C[] = {60000,175000,300000};            
public static final int  m1C[] = {60000,175000,350000};            
public static final int  m2C[] = {60000,175000,375000};
            
/**
 * Indexed [map set][map]; mCost[1][2] is 350000, while mDesc is indexed by map alone.
 */
public static final float  mW[][] = {m0W,m1W,m2W}; 
public static final float  mH[][] = {m0H,m1H,m2H}; 
public static final String  mTitle[][] = {m0T,m1T,m1T}; 
public static final int  mCost[][] = {m0C,m1C,m2C};
 
public static final String mDesc[] = {"4000hp","10000hp","15000hp"};



/**
 * tTitle, tDesc and tVal line up by index; tVal[1] is 6 for the "3xlife" entry.
 */
public static final String tTitle[] = {"rally","dicon","dickies"};
public static final int tCost[] = {2000,4000,8000,4000,8000};
public static final String tDesc[] = {"1xlife","3xlife","6xlife"};
public static final float tVal[] = {2f,6f,16f};

}
