package e;

public class n_2 extends android.app.Activity {}
