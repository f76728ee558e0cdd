/*
 * Holds a flat table of named int constants and int arrays with no methods, so it does no work of
 * its own and other code reads these fields directly. The scalar RES_ constants are small values
 * from 0 to 71 that repeat freely across names, so a number alone does not identify a constant.
 * The ATTRS_ arrays are built once when the class is initialized, and every reader shares the same
 * array objects. Nothing in the class links a scalar constant to a particular array, so any
 * pairing of the two lives entirely in the code that reads them.
 */
package app.resources;

/**
 * Every member is static, so there is no per-instance state, and final only blocks subclassing.
 * Any change to this table is a change to shared global data that every reading class sees.
 */
public final class ResourceIds {
  /**
   * Each RES_ field is a constant variable: a static final int with a constant initializer. javac
   * copies the number into every class that reads it instead of loading this field at run time, so
   * a changed value reaches those classes only after they are recompiled.
   */
  public static final int RES_A0 = 20;
  /**
   * Zero is shared by many names, including RES_A1, RES_D1, RES_E5, RES_F3, RES_G and RES_G5. Two
   * constants with equal values cannot both be case labels in one switch, because javac rejects
   * the duplicate label, and an equality test cannot tell them apart.
   */
  public static final int RES_A1 = 0;
  public static final int RES_A3 = 6;
  /**
   * The names ending in 6 from RES_A6 to RES_X6 rise by one per letter, from 3 up to 26. RES_Z6
   * and the lowercase names ending in 6 start again near 0, so the suffix alone does not fix a
   * range.
   */
  public static final int RES_A6 = 3;
  /**
   * RES_A7 through RES_Z7 form an unbroken run from 11 to 36, one per uppercase letter. The
   * lowercase names ending in 7 restart at 0 or 1 and do not continue this run.
   */
  public static final int RES_A7 = 11;
  /**
   * RES_A8 to RES_G8 count upward from 65 to 71, directly after RES_x8 (62), RES_y8 (63) and
   * RES_z8 (64). RES_I8, RES_J8 and RES_K8 restart at 0, 1 and 2.
   */
  public static final int RES_A8 = 65;
  public static final int RES_B0 = 21;
  public static final int RES_B1 = 1;
  public static final int RES_B3 = 7;
  public static final int RES_B6 = 4;
  public static final int RES_B7 = 12;
  public static final int RES_B8 = 66;
  /**
   * RES_C0 is 23, not 22. The run of names ending in 0 climbs by one from RES_g0 to RES_z0 (0 to
   * 19), then reaches RES_A0 at 20 and RES_B0 at 21, and skips a value here.
   */
  public static final int RES_C0 = 23;
  public static final int RES_C3 = 8;
  public static final int RES_C6 = 5;
  public static final int RES_C7 = 13;
  public static final int RES_C8 = 67;
  /**
   * RES_D1, RES_E1 and RES_F1 count 0, 1 and 2. RES_D1 repeats the 0 of RES_A1, and RES_E1 repeats
   * the 1 of RES_B1.
   */
  public static final int RES_D1 = 0;
  public static final int RES_D3 = 9;
  public static final int RES_D6 = 6;
  public static final int RES_D7 = 14;
  public static final int RES_D8 = 68;
  public static final int RES_E1 = 1;
  public static final int RES_E5 = 0;
  public static final int RES_E6 = 7;
  public static final int RES_E7 = 15;
  public static final int RES_E8 = 69;
  public static final int RES_F1 = 2;
  public static final int RES_F3 = 0;
  public static final int RES_F6 = 8;
  public static final int RES_F7 = 16;
  public static final int RES_F8 = 70;
  /**
   * The single-letter names form short runs: RES_G to RES_Z count 0 to 19, RES_l to RES_t count 0
   * to 8, and RES_w to RES_y count 0 to 2. For example, RES_K is 4 and RES_x is 1.
   */
  public static final int RES_G = 0;
  public static final int RES_G3 = 1;
  public static final int RES_G5 = 0;
  public static final int RES_G6 = 9;
  public static final int RES_G7 = 17;
  public static final int RES_G8 = 71;
  public static final int RES_H = 1;
  public static final int RES_H3 = 2;
  public static final int RES_H6 = 10;
  public static final int RES_H7 = 18;
  public static final int RES_I = 2;
  /**
   * RES_I0 through RES_Z0 count from 0 to 17, one step per letter. RES_a0 and RES_b0 then jump to
   * 20 and 21 rather than continuing with 18 and 19.
   */
  public static final int RES_I0 = 0;
  public static final int RES_I3 = 3;
  public static final int RES_I6 = 11;
  public static final int RES_I7 = 19;
  public static final int RES_I8 = 0;
  public static final int RES_J = 3;
  public static final int RES_J0 = 1;
  public static final int RES_J3 = 4;
  public static final int RES_J6 = 12;
  public static final int RES_J7 = 20;
  public static final int RES_J8 = 1;
  public static final int RES_K = 4;
  public static final int RES_K0 = 2;
  public static final int RES_K3 = 5;
  public static final int RES_K5 = 0;
  public static final int RES_K6 = 13;
  public static final int RES_K7 = 21;
  public static final int RES_K8 = 2;
  public static final int RES_L = 5;
  public static final int RES_L0 = 3;
  public static final int RES_L3 = 6;
  public static final int RES_L5 = 1;
  public static final int RES_L6 = 14;
  public static final int RES_L7 = 22;
  public static final int RES_M = 6;
  public static final int RES_M0 = 4;
  public static final int RES_M3 = 7;
  /**
   * RES_M4 starts a run through RES_Z4 that ends at 13. RES_a4 is 10, so it repeats the value of
   * RES_W4 instead of continuing with 14.
   */
  public static final int RES_M4 = 0;
  public static final int RES_M5 = 2;
  public static final int RES_M6 = 15;
  public static final int RES_M7 = 23;
  public static final int RES_N = 7;
  public static final int RES_N0 = 5;
  public static final int RES_N3 = 8;
  public static final int RES_N4 = 1;
  public static final int RES_N5 = 3;
  public static final int RES_N6 = 16;
  public static final int RES_N7 = 24;
  public static final int RES_O = 8;
  public static final int RES_O0 = 6;
  public static final int RES_O3 = 9;
  public static final int RES_O4 = 2;
  public static final int RES_O5 = 4;
  public static final int RES_O6 = 17;
  public static final int RES_O7 = 25;
  public static final int RES_P = 9;
  public static final int RES_P0 = 7;
  /**
   * RES_P2 to RES_U2 count 0 to 5. RES_W2 to RES_Z2 start over at 0 and reach 3, after which
   * RES_a2 is 2 again.
   */
  public static final int RES_P2 = 0;
  public static final int RES_P4 = 3;
  public static final int RES_P5 = 5;
  public static final int RES_P6 = 18;
  public static final int RES_P7 = 26;
  public static final int RES_Q = 10;
  public static final int RES_Q0 = 8;
  public static final int RES_Q2 = 1;
  public static final int RES_Q4 = 4;
  public static final int RES_Q5 = 6;
  public static final int RES_Q6 = 19;
  public static final int RES_Q7 = 27;
  public static final int RES_R = 11;
  public static final int RES_R0 = 9;
  public static final int RES_R2 = 2;
  /**
   * RES_R3 to RES_V3 count 0 to 4, then RES_W3 jumps to 6, and RES_X3 to RES_Z3 continue with 7, 8
   * and 9.
   */
  public static final int RES_R3 = 0;
  public static final int RES_R4 = 5;
  public static final int RES_R5 = 7;
  public static final int RES_R6 = 20;
  public static final int RES_R7 = 28;
  public static final int RES_S = 12;
  public static final int RES_S0 = 10;
  public static final int RES_S2 = 3;
  public static final int RES_S3 = 1;
  public static final int RES_S4 = 6;
  public static final int RES_S5 = 8;
  public static final int RES_S6 = 21;
  public static final int RES_S7 = 29;
  public static final int RES_T = 13;
  public static final int RES_T0 = 11;
  public static final int RES_T2 = 4;
  public static final int RES_T3 = 2;
  public static final int RES_T4 = 7;
  public static final int RES_T5 = 9;
  public static final int RES_T6 = 22;
  public static final int RES_T7 = 30;
  public static final int RES_U = 14;
  public static final int RES_U0 = 12;
  public static final int RES_U2 = 5;
  public static final int RES_U3 = 3;
  public static final int RES_U4 = 8;
  public static final int RES_U6 = 23;
  public static final int RES_U7 = 31;
  public static final int RES_V = 15;
  public static final int RES_V0 = 13;
  public static final int RES_V1 = 0;
  public static final int RES_V3 = 4;
  public static final int RES_V4 = 9;
  public static final int RES_V6 = 24;
  public static final int RES_V7 = 32;
  public static final int RES_W = 16;
  public static final int RES_W0 = 14;
  public static final int RES_W1 = 1;
  public static final int RES_W2 = 0;
  public static final int RES_W3 = 6;
  public static final int RES_W4 = 10;
  public static final int RES_W5 = 2;
  public static final int RES_W6 = 25;
  public static final int RES_W7 = 33;
  public static final int RES_X = 17;
  public static final int RES_X0 = 15;
  public static final int RES_X2 = 1;
  public static final int RES_X3 = 7;
  public static final int RES_X4 = 11;
  public static final int RES_X5 = 3;
  public static final int RES_X6 = 26;
  public static final int RES_X7 = 34;
  public static final int RES_Y = 18;
  public static final int RES_Y0 = 16;
  public static final int RES_Y1 = 0;
  public static final int RES_Y2 = 2;
  public static final int RES_Y3 = 8;
  public static final int RES_Y4 = 12;
  public static final int RES_Y5 = 4;
  public static final int RES_Y7 = 35;
  public static final int RES_Z = 19;
  public static final int RES_Z0 = 17;
  public static final int RES_Z1 = 1;
  public static final int RES_Z2 = 3;
  public static final int RES_Z3 = 9;
  public static final int RES_Z4 = 13;
  public static final int RES_Z5 = 5;
  public static final int RES_Z6 = 0;
  public static final int RES_Z7 = 36;
  /**
   * RES_a0 equals RES_A0 (20), and RES_b0 equals RES_B0 (21), so names that differ only in letter
   * case can still hold the same number.
   */
  public static final int RES_a0 = 20;
  /**
   * RES_a1 through RES_w1 climb from 18 to 41, one per letter. The one break is RES_u1, which is
   * 39 where the step would give 38.
   */
  public static final int RES_a1 = 18;
  public static final int RES_a2 = 2;
  public static final int RES_a3 = 4;
  public static final int RES_a4 = 10;
  /**
   * RES_a5 to RES_n5 run from 14 to 27. RES_o5 then jumps to 30, and the run resumes with 31, 32,
   * 33 and 34 through RES_s5.
   */
  public static final int RES_a5 = 14;
  public static final int RES_a6 = 6;
  public static final int RES_a7 = 1;
  public static final int RES_a8 = 37;
  public static final int RES_b0 = 21;
  public static final int RES_b1 = 19;
  public static final int RES_b2 = 3;
  public static final int RES_b3 = 5;
  public static final int RES_b5 = 15;
  public static final int RES_b7 = 2;
  public static final int RES_b8 = 38;
  public static final int RES_c1 = 20;
  public static final int RES_c2 = 4;
  public static final int RES_c3 = 6;
  public static final int RES_c5 = 16;
  public static final int RES_c7 = 3;
  public static final int RES_c8 = 39;
  public static final int RES_d1 = 21;
  public static final int RES_d2 = 5;
  public static final int RES_d3 = 7;
  public static final int RES_d5 = 17;
  public static final int RES_d7 = 4;
  public static final int RES_d8 = 40;
  public static final int RES_e1 = 22;
  public static final int RES_e2 = 6;
  public static final int RES_e3 = 8;
  public static final int RES_e4 = 0;
  public static final int RES_e5 = 18;
  public static final int RES_e6 = 0;
  public static final int RES_e7 = 5;
  public static final int RES_e8 = 41;
  public static final int RES_f1 = 23;
  public static final int RES_f2 = 7;
  public static final int RES_f3 = 9;
  public static final int RES_f4 = 1;
  public static final int RES_f5 = 19;
  public static final int RES_f6 = 1;
  public static final int RES_f7 = 6;
  public static final int RES_f8 = 42;
  public static final int RES_g0 = 0;
  public static final int RES_g1 = 24;
  public static final int RES_g2 = 8;
  public static final int RES_g3 = 10;
  public static final int RES_g5 = 20;
  public static final int RES_g6 = 2;
  public static final int RES_g7 = 7;
  public static final int RES_g8 = 43;
  public static final int RES_h0 = 1;
  public static final int RES_h1 = 25;
  public static final int RES_h2 = 9;
  public static final int RES_h3 = 11;
  public static final int RES_h4 = 0;
  public static final int RES_h5 = 21;
  public static final int RES_h6 = 3;
  public static final int RES_h7 = 8;
  public static final int RES_h8 = 44;
  public static final int RES_i0 = 2;
  public static final int RES_i1 = 26;
  public static final int RES_i2 = 10;
  public static final int RES_i3 = 12;
  public static final int RES_i4 = 1;
  public static final int RES_i5 = 22;
  public static final int RES_i6 = 4;
  public static final int RES_i7 = 9;
  public static final int RES_i8 = 45;
  public static final int RES_j0 = 3;
  public static final int RES_j1 = 27;
  public static final int RES_j2 = 11;
  public static final int RES_j3 = 13;
  public static final int RES_j5 = 23;
  public static final int RES_j6 = 5;
  public static final int RES_j7 = 10;
  public static final int RES_j8 = 46;
  public static final int RES_k0 = 4;
  public static final int RES_k1 = 28;
  public static final int RES_k2 = 12;
  public static final int RES_k3 = 14;
  public static final int RES_k5 = 24;
  public static final int RES_k6 = 6;
  /**
   * RES_k7 is 12 and RES_l7 is 14, which breaks the one-per-letter run from RES_a7 to RES_j7 (1 to
   * 10). No lowercase name ending in 7 holds 11 or 13.
   */
  public static final int RES_k7 = 12;
  public static final int RES_k8 = 47;
  public static final int RES_l = 0;
  public static final int RES_l0 = 5;
  public static final int RES_l1 = 29;
  /**
   * RES_l2 is 15 after RES_k2 at 12, so 13 and 14 are unused among the lowercase names ending in
   * 2. It also equals RES_l3.
   */
  public static final int RES_l2 = 15;
  public static final int RES_l3 = 15;
  public static final int RES_l4 = 0;
  public static final int RES_l5 = 25;
  public static final int RES_l6 = 7;
  public static final int RES_l7 = 14;
  public static final int RES_l8 = 48;
  public static final int RES_m = 1;
  public static final int RES_m0 = 6;
  public static final int RES_m1 = 30;
  public static final int RES_m2 = 16;
  public static final int RES_m3 = 16;
  public static final int RES_m4 = 1;
  public static final int RES_m5 = 26;
  public static final int RES_m6 = 8;
  public static final int RES_m8 = 49;
  public static final int RES_n = 2;
  public static final int RES_n0 = 7;
  public static final int RES_n1 = 31;
  /**
   * RES_n3 is 19 after RES_m3 at 16, so 17 and 18 do not occur among the lowercase names ending in
   * 3.
   */
  public static final int RES_n3 = 19;
  public static final int RES_n4 = 2;
  public static final int RES_n5 = 27;
  public static final int RES_n6 = 9;
  public static final int RES_n7 = 0;
  public static final int RES_n8 = 50;
  public static final int RES_o = 3;
  public static final int RES_o0 = 8;
  public static final int RES_o1 = 32;
  public static final int RES_o2 = 0;
  public static final int RES_o3 = 20;
  public static final int RES_o5 = 30;
  public static final int RES_o8 = 51;
  public static final int RES_p = 4;
  public static final int RES_p0 = 9;
  public static final int RES_p1 = 33;
  public static final int RES_p3 = 21;
  public static final int RES_p4 = 0;
  public static final int RES_p5 = 31;
  public static final int RES_p7 = 0;
  public static final int RES_p8 = 52;
  public static final int RES_q = 5;
  public static final int RES_q0 = 10;
  public static final int RES_q1 = 34;
  public static final int RES_q4 = 1;
  public static final int RES_q5 = 32;
  public static final int RES_q7 = 1;
  public static final int RES_q8 = 53;
  public static final int RES_r = 6;
  public static final int RES_r0 = 11;
  public static final int RES_r1 = 35;
  public static final int RES_r3 = 0;
  public static final int RES_r4 = 2;
  public static final int RES_r5 = 33;
  public static final int RES_r7 = 2;
  public static final int RES_r8 = 54;
  public static final int RES_s = 7;
  public static final int RES_s0 = 12;
  public static final int RES_s1 = 36;
  public static final int RES_s3 = 1;
  public static final int RES_s5 = 34;
  public static final int RES_s7 = 3;
  public static final int RES_s8 = 55;
  public static final int RES_t = 8;
  public static final int RES_t0 = 13;
  public static final int RES_t1 = 37;
  public static final int RES_t2 = 0;
  public static final int RES_t3 = 2;
  public static final int RES_t7 = 4;
  public static final int RES_t8 = 56;
  public static final int RES_u0 = 14;
  public static final int RES_u1 = 39;
  public static final int RES_u2 = 1;
  public static final int RES_u3 = 3;
  public static final int RES_u4 = 0;
  public static final int RES_u7 = 5;
  public static final int RES_u8 = 57;
  public static final int RES_v0 = 15;
  public static final int RES_v1 = 40;
  public static final int RES_v2 = 2;
  public static final int RES_v4 = 1;
  public static final int RES_v7 = 6;
  public static final int RES_v8 = 58;
  public static final int RES_w = 0;
  public static final int RES_w0 = 16;
  public static final int RES_w1 = 41;
  public static final int RES_w3 = 1;
  public static final int RES_w4 = 2;
  public static final int RES_w7 = 7;
  public static final int RES_w8 = 59;
  public static final int RES_x = 1;
  public static final int RES_x0 = 17;
  public static final int RES_x3 = 2;
  public static final int RES_x4 = 3;
  public static final int RES_x6 = 0;
  public static final int RES_x7 = 8;
  /**
   * RES_x8 is 62 after RES_w8 at 59, so no name ending in 8 in this class holds 60 or 61. RES_y8
   * and RES_z8 follow with 63 and 64.
   */
  public static final int RES_x8 = 62;
  public static final int RES_y = 2;
  public static final int RES_y0 = 18;
  public static final int RES_y3 = 3;
  public static final int RES_y4 = 4;
  public static final int RES_y6 = 1;
  public static final int RES_y7 = 9;
  public static final int RES_y8 = 63;
  public static final int RES_z0 = 19;
  public static final int RES_z3 = 4;
  public static final int RES_z5 = 0;
  public static final int RES_z6 = 2;
  public static final int RES_z7 = 10;
  public static final int RES_z8 = 64;
  /**
   * final fixes only the array reference. Any code that can see ATTRS_a can overwrite an element,
   * and every other reader then sees the new value, because all of them share this one array. The
   * 29 values are in ascending order, so java.util.Arrays.binarySearch can locate an entry. Valid
   * positions run from 0 to 28, and any other index throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_a = new int[] { 2130968660, 2130968667, 2130968668, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968969, 2130968999, 2130969000, 2130969033, 2130969159, 2130969167, 2130969173, 2130969174, 2130969178, 2130969198, 2130969223, 2130969367, 2130969498, 2130969558, 2130969580, 2130969581, 2130969714, 2130969718, 2130969858, 2130969872 };
  /**
   * ATTRS_b holds one value, which is also index 0 of ATTRS_P1, ATTRS_J2 and ATTRS_L4. Index 0 is
   * the only valid position.
   */
  public static final int[] ATTRS_b = new int[] { 16842931 };
  /**
   * The single value of ATTRS_c also opens ATTRS_F0, where 16843072 follows it.
   */
  public static final int[] ATTRS_c = new int[] { 16843071 };
  /**
   * ATTRS_d is empty. Its length is 0, loops over it run no iterations, and reading index 0
   * throws. It is a separate object from ATTRS_z, which is also empty, so comparing the two with
   * == gives false while java.util.Arrays.equals gives true.
   */
  public static final int[] ATTRS_d = new int[0];
  /**
   * Every value of ATTRS_e except 2130968823 also appears in ATTRS_a, in the same relative order,
   * yet a value sits at a different position in each array. For example, 2130969159 is index 3
   * here and index 13 in ATTRS_a.
   */
  public static final int[] ATTRS_e = new int[] { 2130968660, 2130968667, 2130968823, 2130969159, 2130969718, 2130969872 };
  public static final int[] ATTRS_f = new int[] { 2130969065, 2130969204 };
  public static final int[] ATTRS_g = new int[] { 16842994, 2130968735, 2130968738, 2130969356, 2130969357, 2130969493, 2130969656, 2130969664 };
  /**
   * ATTRS_h and ATTRS_q6 contain the same six values in the same order, but they are separate
   * arrays. Writing into one leaves the other unchanged, and == between them is false.
   */
  public static final int[] ATTRS_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  /**
   * ATTRS_i and ATTRS_j both contain 16843161, at index 1 in ATTRS_i and index 0 in ATTRS_j.
   * ATTRS_r6 holds that value alone.
   */
  public static final int[] ATTRS_i = new int[] { 16842960, 16843161 };
  public static final int[] ATTRS_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
  public static final int[] ATTRS_k = new int[] { 16842964, 16843919, 16844096, 2130969033, 2130969066, 2130969345, 2130969346, 2130969347, 2130969704 };
  public static final int[] ATTRS_u = new int[] { 2130969695, 2130969696, 2130969700, 2130969701 };
  public static final int[] ATTRS_v = new int[] { 2130969340, 2130969341, 2130969342 };
  public static final int[] ATTRS_z = new int[0];
  public static final int[] ATTRS_A = new int[] { 16843033, 2130969683, 2130969855, 2130969856 };
  public static final int[] ATTRS_B = new int[] { 16843074, 2130969849, 2130969850, 2130969851 };
  public static final int[] ATTRS_C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  /**
   * ATTRS_D ends with 2130969135, 2130969144, 2130969768 and 2130969823, which are also the last
   * four values of ATTRS_Y6. Its first value, 16842804, also opens ATTRS_C, ATTRS_H0, ATTRS_H5,
   * ATTRS_I5, ATTRS_H8, ATTRS_M8 and ATTRS_o4.
   */
  public static final int[] ATTRS_D = new int[] { 16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018, 2130969019, 2130969020, 2130969037, 2130969099, 2130969135, 2130969144, 2130969250, 2130969349, 2130969768, 2130969823 };
  /**
   * ATTRS_E has 127 entries in ascending order, mostly in contiguous runs such as 2130968579 to
   * 2130968591 and 2130969932 to 2130969941. A value's index depends on every entry before it, so
   * inserting or removing one value shifts the index of all later values.
   */
  public static final int[] ATTRS_E = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968627, 2130968628, 2130968629, 2130968630, 2130968652, 2130968708, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741, 2130968770, 2130968781, 2130968836, 2130968837, 2130968838, 2130968840, 2130968841, 2130968842, 2130968843, 2130968868, 2130968870, 2130968892, 2130968925, 2130968990, 2130968995, 2130968996, 2130969002, 2130969007, 2130969024, 2130969025, 2130969029, 2130969030, 2130969032, 2130969173, 2130969192, 2130969352, 2130969353, 2130969354, 2130969355, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969529, 2130969530, 2130969531, 2130969557, 2130969559, 2130969588, 2130969591, 2130969592, 2130969593, 2130969624, 2130969627, 2130969629, 2130969630, 2130969675, 2130969676, 2130969730, 2130969791, 2130969793, 2130969794, 2130969795, 2130969797, 2130969798, 2130969799, 2130969800, 2130969811, 2130969812, 2130969875, 2130969876, 2130969878, 2130969879, 2130969917, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941 };
  public static final int[] ATTRS_F = new int[] { 2130968661, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130969175, 2130969176, 2130969423, 2130969506, 2130969508, 2130969915, 2130969916 };
  public static final int[] ATTRS_c0 = new int[] { 16843065, 2130969164, 2130969199, 2130969437, 2130969648, 2130969650, 2130969887, 2130969890, 2130969895 };
  public static final int[] ATTRS_d0 = new int[] { 2130968619, 2130968669, 2130969033, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969168, 2130969431, 2130969497, 2130969522, 2130969524, 2130969525, 2130969603 };
  public static final int[] ATTRS_e0 = new int[] { 16843072, 2130968900, 2130969217 };
  public static final int[] ATTRS_f0 = new int[] { 16843039, 16843040, 16843840, 2130968669, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969152, 2130969372, 2130969373, 2130969374, 2130969522, 2130969524, 2130969525, 2130969528, 2130969634, 2130969642, 2130969647 };
  public static final int[] ATTRS_D0 = new int[] { 2130968635 };
  public static final int[] ATTRS_E0 = new int[] { 2130969587, 2130969645 };
  /**
   * ATTRS_F0 and ATTRS_U5 both contain 2130968916, 2130968917, 2130968919, 2130968920 and
   * 2130968922. ATTRS_U5 also fills in 2130968918 and 2130968921, so these values sit at different
   * indices in the two arrays.
   */
  public static final int[] ATTRS_F0 = new int[] { 16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968916, 2130968917, 2130968919, 2130968920, 2130968922 };
  public static final int[] ATTRS_G0 = new int[] { 16843016, 2130968767, 2130968768, 2130968769 };
  public static final int[] ATTRS_H0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968773, 2130968774, 2130968778, 2130968779, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968797, 2130968798, 2130968799, 2130968801, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969050, 2130969165, 2130969179, 2130969184, 2130969608, 2130969634, 2130969642, 2130969652, 2130969813, 2130969828 };
  public static final int[] ATTRS_x1 = new int[] { 2130968772, 2130968793, 2130968794, 2130968795, 2130969631, 2130969665, 2130969667 };
  public static final int[] ATTRS_y1 = new int[] { 2130969200, 2130969202, 2130969203 };
  public static final int[] ATTRS_z1 = new int[] { 2130968812, 2130968815 };
  public static final int[] ATTRS_C1 = new int[] { 2130968813, 2130969403, 2130969632 };
  public static final int[] ATTRS_G1 = new int[] { 2130968827, 2130968828, 2130968829, 2130968923, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969083, 2130969146, 2130969426, 2130969618, 2130969620, 2130969705, 2130969858, 2130969860, 2130969861, 2130969868, 2130969871, 2130969874 };
  public static final int[] ATTRS_H1 = new int[] { 2130969261, 2130969262 };
  public static final int[] ATTRS_I1 = new int[] { 16843173, 16843551, 16844359, 2130968636, 2130969246 };
  /**
   * ATTRS_Q3 contains the first three values of ATTRS_J1, at indices 0, 1 and 5, but not its last
   * value, 2130968743.
   */
  public static final int[] ATTRS_J1 = new int[] { 16843015, 2130968732, 2130968742, 2130968743 };
  /**
   * ATTRS_K1 and ATTRS_L1 both carry every value from 2130969266 to 2130969311 as one contiguous
   * stretch. The stretch begins at a different index in each array, because different sets of
   * values precede it.
   */
  public static final int[] ATTRS_K1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968642, 2130968689, 2130968690, 2130968691, 2130968765, 2130968905, 2130968906, 2130969011, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969155, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969328, 2130969344, 2130969487, 2130969488, 2130969537, 2130969545, 2130969550, 2130969582, 2130969583, 2130969584, 2130969898, 2130969900, 2130969902, 2130969922 };
  public static final int[] ATTRS_L1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689, 2130968690, 2130968691, 2130968765, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968902, 2130968905, 2130968906, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969155, 2130969254, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969328, 2130969336, 2130969344 };
  public static final int[] ATTRS_M1 = new int[] { 2130968908, 2130969549 };
  /**
   * ATTRS_N1 contains values that ATTRS_K1 lacks, such as 16843189 and 16843190, and lacks some
   * that ATTRS_K1 has, such as 2130969284 and 2130969307. Entries past those points therefore sit
   * at different indices in the two arrays.
   */
  public static final int[] ATTRS_N1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968642, 2130968689, 2130968690, 2130968691, 2130968765, 2130968901, 2130968905, 2130968906, 2130968988, 2130969011, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969155, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969328, 2130969344, 2130969487, 2130969488, 2130969537, 2130969545, 2130969550, 2130969584, 2130969900, 2130969902 };
  public static final int[] ATTRS_O1 = new int[] { 2130969245, 2130969703 };
  public static final int[] ATTRS_P1 = new int[] { 16842931, 2130969257, 2130969258, 2130969260, 2130969314, 2130969326, 2130969327 };
  public static final int[] ATTRS_Q1 = new int[] { 2130968650, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971, 2130968972, 2130969433 };
  public static final int[] ATTRS_R1 = new int[] { 2130968648, 2130968649, 2130968688, 2130968835, 2130969016, 2130969151, 2130969674, 2130969834 };
  /**
   * The single value 2130969033 also appears in ATTRS_a (index 12), ATTRS_k, ATTRS_d0, ATTRS_T1,
   * ATTRS_X1, ATTRS_V2, ATTRS_d6, ATTRS_J4, ATTRS_L4 and ATTRS_H5.
   */
  public static final int[] ATTRS_S1 = new int[] { 2130969033 };
  public static final int[] ATTRS_T1 = new int[] { 2130968826, 2130969033, 2130969076, 2130969077, 2130969165, 2130969652, 2130969657 };
  /**
   * ATTRS_n2 holds just the first value of ATTRS_U1, so 2130968692 is index 0 in both.
   */
  public static final int[] ATTRS_U1 = new int[] { 2130968692, 2130968693 };
  public static final int[] ATTRS_X1 = new int[] { 16842766, 2130968669, 2130968670, 2130968707, 2130969033, 2130969050, 2130969091, 2130969092, 2130969165, 2130969177, 2130969425, 2130969579, 2130969608, 2130969634, 2130969642, 2130969652, 2130969910 };
  public static final int[] ATTRS_n2 = new int[] { 2130968692 };
  public static final int[] ATTRS_p2 = new int[] { 2130969234, 2130969350 };
  public static final int[] ATTRS_q2 = new int[] { 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142 };
  public static final int[] ATTRS_r2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969134, 2130969143, 2130969144, 2130969145, 2130969907 };
  public static final int[] ATTRS_s2 = new int[] { 16843017, 16843264, 2130969148 };
  /**
   * ATTRS_x2 is ATTRS_w2 without its middle value 16842960, so 16842961 is index 2 in ATTRS_w2 but
   * index 1 in ATTRS_x2.
   */
  public static final int[] ATTRS_w2 = new int[] { 16842755, 16842960, 16842961 };
  public static final int[] ATTRS_x2 = new int[] { 16842755, 16842961 };
  public static final int[] ATTRS_y2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  public static final int[] ATTRS_z2 = new int[] { 16843173, 16844052 };
  public static final int[] ATTRS_A2 = new int[] { 2130968638, 2130968704, 2130968726, 2130968924, 2130968960, 2130969193, 2130969194, 2130969195, 2130969196, 2130969520, 2130969610, 2130969611, 2130969615, 2130969924 };
  public static final int[] ATTRS_B2 = new int[] { 2130969372, 2130969373, 2130969374, 2130969522, 2130969524, 2130969525, 2130969528 };
  /**
   * ATTRS_C2 starts with ten consecutive values, 16843551 to 16843560. ATTRS_N8 holds the last
   * nine of those plus 16843770, 16843840 and 2130969898, and ATTRS_C2 contains all of those too.
   */
  public static final int[] ATTRS_C2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968962, 2130969150, 2130969487, 2130969489, 2130969898, 2130969900, 2130969902 };
  /**
   * ATTRS_D2 is ATTRS_C2 without 16843552, 16843553 and 2130969898, with 2130969926 to 2130969930
   * added at the end.
   */
  public static final int[] ATTRS_D2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968962, 2130969150, 2130969487, 2130969489, 2130969900, 2130969902, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930 };
  public static final int[] ATTRS_E2 = new int[] { 2130968962, 2130969011, 2130969150, 2130969243, 2130969489, 2130969537, 2130969539, 2130969540, 2130969541, 2130969542, 2130969668, 2130969900 };
  /**
   * ATTRS_F2 shares its first sixteen values with ATTRS_D2 and differs only in the closing run:
   * 2130969925 to 2130969929 here, against 2130969926 to 2130969930 in ATTRS_D2. Both arrays have
   * 21 entries.
   */
  public static final int[] ATTRS_F2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968962, 2130969150, 2130969487, 2130969489, 2130969900, 2130969902, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929 };
  public static final int[] ATTRS_G2 = new int[] { 2130969150, 2130969489, 2130969490, 2130969491, 2130969509, 2130969511, 2130969512, 2130969904, 2130969905, 2130969906, 2130969919, 2130969920, 2130969921 };
  /**
   * ATTRS_H2 carries the stretch from 2130969266 to 2130969311 without 2130969300. It ends with
   * 2130969424, 2130969428, 2130969436 and 2130969440, none of which ATTRS_K1, ATTRS_L1 or
   * ATTRS_N1 contains.
   */
  public static final int[] ATTRS_H2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968765, 2130968905, 2130968906, 2130969155, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969328, 2130969344, 2130969424, 2130969428, 2130969436, 2130969440 };
  public static final int[] ATTRS_I2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969000, 2130969005, 2130969429, 2130969651 };
  public static final int[] ATTRS_J2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] ATTRS_K2 = new int[] { 2130969197, 2130969201 };
  public static final int[] ATTRS_L2 = new int[] { 16843436, 16843437 };
  public static final int[] ATTRS_M2 = new int[] { 2130968662, 2130968663, 2130968664, 2130968665 };
  public static final int[] ATTRS_N2 = new int[] { 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380 };
  public static final int[] ATTRS_O2 = new int[] { 16843296, 16843916, 2130969660, 2130969661, 2130969662, 2130969663 };
  public static final int[] ATTRS_V2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968933, 2130969033, 2130969178, 2130969180, 2130969181, 2130969182, 2130969185, 2130969186, 2130969608, 2130969634, 2130969642, 2130969706, 2130969707, 2130969873 };
  /**
   * ATTRS_q3 shares 2130969631 and 2130969667 with ATTRS_x1, at indices 2 and 3 here and indices 4
   * and 6 there.
   */
  public static final int[] ATTRS_q3 = new int[] { 16842766, 2130968771, 2130969631, 2130969667 };
  public static final int[] ATTRS_v3 = new int[] { 16843277, 2130968975, 2130968976, 2130968977, 2130968978, 2130969504, 2130969590, 2130969942, 2130969943, 2130969944 };
  public static final int[] ATTRS_E3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969215, 2130969227, 2130969228, 2130969235, 2130969236, 2130969240 };
  public static final int[] ATTRS_P3 = new int[] { 16843237, 2130968747, 2130968773, 2130968775, 2130968776, 2130968777, 2130968778, 2130969608, 2130969634, 2130969642, 2130969697, 2130969706, 2130969707 };
  public static final int[] ATTRS_Q3 = new int[] { 16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968762, 2130968780, 2130969054, 2130969061, 2130969913 };
  public static final int[] ATTRS_b4 = new int[] { 2130969698, 2130969699 };
  public static final int[] ATTRS_c4 = new int[] { 2130969001, 2130969003, 2130969004, 2130969006, 2130969251 };
  /**
   * Both values of ATTRS_d4 appear in ATTRS_Q3, at indices 5 and 10. ATTRS_u6 holds the second
   * value alone.
   */
  public static final int[] ATTRS_d4 = new int[] { 2130968742, 2130969913 };
  /**
   * The two values of ATTRS_g4 appear side by side, in this order, inside ATTRS_H0, ATTRS_X1,
   * ATTRS_V2, ATTRS_P3, ATTRS_U5, ATTRS_V5, ATTRS_d6 and ATTRS_L4. ATTRS_I4 holds only the first
   * of them.
   */
  public static final int[] ATTRS_g4 = new int[] { 2130969634, 2130969642 };
  public static final int[] ATTRS_j4 = new int[] { 2130969837, 2130969838, 2130969839, 2130969891, 2130969892, 2130969893 };
  /**
   * ATTRS_k4 and ATTRS_o4 differ only at index 0, where ATTRS_k4 has 16843958 and ATTRS_o4 has
   * 16842804. Indices 1 and 2 hold the same values in both.
   */
  public static final int[] ATTRS_k4 = new int[] { 16843958, 16844159, 2130969349 };
  public static final int[] ATTRS_o4 = new int[] { 16842804, 16844159, 2130969349 };
  public static final int[] ATTRS_s4 = new int[] { 2130968814, 2130969244 };
  public static final int[] ATTRS_t4 = new int[] { 2130969368, 2130969370, 2130969497, 2130969715, 2130969859 };
  /**
   * ATTRS_A4 contains five of the six values of ATTRS_z4, all but 16843232, with other entries
   * placed between them. So index 3 is 16843230 in ATTRS_z4 but 16843014 in ATTRS_A4.
   */
  public static final int[] ATTRS_z4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  public static final int[] ATTRS_A4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968637, 2130968909, 2130969185, 2130969186, 2130969507, 2130969649, 2130969881 };
  public static final int[] ATTRS_B4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969578, 2130969708 };
  public static final int[] ATTRS_C4 = new int[] { 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446 };
  public static final int[] ATTRS_D4 = new int[] { 2130968639, 2130968642, 2130969011, 2130969486, 2130969488, 2130969537, 2130969582, 2130969583, 2130969584, 2130969900 };
  public static final int[] ATTRS_E4 = new int[] { 2130969510, 2130969513 };
  public static final int[] ATTRS_F4 = new int[] { 2130968645, 2130968961, 2130969254, 2130969447, 2130969487, 2130969653 };
  public static final int[] ATTRS_G4 = new int[] { 2130968979, 2130969255 };
  public static final int[] ATTRS_H4 = new int[] { 2130969765, 2130969766, 2130969767 };
  public static final int[] ATTRS_I4 = new int[] { 16843093, 16843097, 16843173, 2130969371, 2130969634 };
  public static final int[] ATTRS_J4 = new int[] { 2130968669, 2130969033, 2130969213, 2130969214, 2130969219, 2130969220, 2130969224, 2130969225, 2130969226, 2130969238, 2130969239, 2130969240, 2130969249, 2130969430 };
  public static final int[] ATTRS_K4 = new int[] { 2130969158, 2130969222, 2130969432, 2130969522, 2130969528 };
  public static final int[] ATTRS_L4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968710, 2130969003, 2130969004, 2130969022, 2130969033, 2130969158, 2130969214, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969237, 2130969240, 2130969241, 2130969430, 2130969634, 2130969642, 2130969709, 2130969710, 2130969711, 2130969712, 2130969882 };
  public static final int[] ATTRS_t5 = new int[] { 2130968811, 2130969763 };
  public static final int[] ATTRS_u5 = new int[] { 2130968651, 2130969008, 2130969009, 2130969010, 2130969348, 2130969420, 2130969427, 2130969492, 2130969502, 2130969515, 2130969609, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969883, 2130969884, 2130969885 };
  public static final int[] ATTRS_v5 = new int[] { 16843126, 16843465, 2130969519 };
  public static final int[] ATTRS_w5 = new int[] { 2130969694 };
  public static final int[] ATTRS_x5 = new int[] { 16842972, 16843551, 2130969300, 2130969487, 2130969922 };
  public static final int[] ATTRS_y5 = new int[] { 2130969403 };
  public static final int[] ATTRS_A5 = new int[] { 2130969438, 2130969914 };
  public static final int[] ATTRS_B5 = new int[] { 2130969521, 2130969527 };
  public static final int[] ATTRS_C5 = new int[] { 16842948, 16842987, 16842993, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969256, 2130969606, 2130969673, 2130969684 };
  public static final int[] ATTRS_D5 = new int[] { 2130969207 };
  public static final int[] ATTRS_F5 = new int[] { 2130968699 };
  public static final int[] ATTRS_H5 = new int[] { 16842804, 16843087, 16843088, 2130968980, 2130968982, 2130969033, 2130969147, 2130969166, 2130969497, 2130969706, 2130969707, 2130969857 };
  public static final int[] ATTRS_I5 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640, 2130968641, 2130968653, 2130968816, 2130968899, 2130968981, 2130969153, 2130969158, 2130969166, 2130969187, 2130969253, 2130969585, 2130969586, 2130969621, 2130969622, 2130969623, 2130969713, 2130969722, 2130969912, 2130969923 };
  public static final int[] ATTRS_J5 = new int[] { 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938 };
  public static final int[] ATTRS_U5 = new int[] { 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969634, 2130969642, 2130969706, 2130969707 };
  public static final int[] ATTRS_V5 = new int[] { 16843039, 16843040, 16843840, 2130968669, 2130968694, 2130968927, 2130969634, 2130969642 };
  public static final int[] ATTRS_b6 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969156, 2130969157, 2130969247, 2130969248, 2130969439, 2130969835, 2130969836, 2130969840, 2130969841, 2130969842, 2130969846, 2130969847, 2130969848, 2130969852, 2130969853, 2130969854, 2130969887, 2130969888, 2130969889, 2130969894 };
  public static final int[] ATTRS_c6 = new int[] { 2130969670, 2130969671, 2130969672 };
  public static final int[] ATTRS_d6 = new int[] { 16843039, 2130968613, 2130968643, 2130968666, 2130968669, 2130968670, 2130969033, 2130969421, 2130969634, 2130969642 };
  public static final int[] ATTRS_o6 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969558 };
  public static final int[] ATTRS_p6 = new int[] { 16842960, 2130968907 };
  public static final int[] ATTRS_q6 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static final int[] ATTRS_r6 = new int[] { 16843161 };
  public static final int[] ATTRS_s6 = new int[] { 2130968983 };
  public static final int[] ATTRS_t6 = new int[] { 16843044, 16843045, 16843074, 2130969655, 2130969677, 2130969726, 2130969727, 2130969731, 2130969843, 2130969844, 2130969845, 2130969886, 2130969896, 2130969897 };
  public static final int[] ATTRS_u6 = new int[] { 2130969913 };
  public static final int[] ATTRS_v6 = new int[] { 16842754, 16842994, 16843087 };
  /**
   * ATTRS_w6 runs from 2130969734 to 2130969762 with only 2130969756 and 2130969759 missing, which
   * gives 27 entries. From 2130969757 on, a value's index is its distance from 2130969734 minus
   * one, and from 2130969760 on, minus two. For example, 2130969762 is 28 past the start and sits
   * at index 26.
   */
  public static final int[] ATTRS_w6 = new int[] { 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969757, 2130969758, 2130969760, 2130969761, 2130969762 };
  public static final int[] ATTRS_Y6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969135, 2130969144, 2130969768, 2130969823 };
  public static final int[] ATTRS_m7 = new int[] { 2130969818 };
  /**
   * ATTRS_o7 lists its values in ascending order: seven values starting 1684 first, then runs such
   * as 2130968715 to 2130968725 and 2130969687 to 2130969693.
   */
  public static final int[] ATTRS_o7 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969062, 2130969063, 2130969067, 2130969160, 2130969161, 2130969162, 2130969163, 2130969169, 2130969170, 2130969171, 2130969172, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969546, 2130969547, 2130969548, 2130969575, 2130969576, 2130969577, 2130969634, 2130969642, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969719, 2130969720, 2130969721 };
  public static final int[] ATTRS_H8 = new int[] { 16842804, 2130969048, 2130969049 };
  public static final int[] ATTRS_L8 = new int[] { 16842927, 16843072, 2130968733, 2130968824, 2130968825, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969367, 2130969369, 2130969422, 2130969430, 2130969495, 2130969496, 2130969558, 2130969714, 2130969716, 2130969717, 2130969858, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969869, 2130969870 };
  public static final int[] ATTRS_M8 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669 };
  public static final int[] ATTRS_N8 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969898 };
  public static final int[] ATTRS_O8 = new int[] { 16842960, 2130968659, 2130968903, 2130968904, 2130969027, 2130969255, 2130969484, 2130969537, 2130969685, 2130969899, 2130969901 };
  public static final int[] ATTRS_P8 = new int[] { 2130968907, 2130969599, 2130969600, 2130969601, 2130969602 };
  public static final int[] ATTRS_Q8 = new int[] { 16842752, 16842970, 2130969523, 2130969526, 2130969833 };
  public static final int[] ATTRS_R8 = new int[] { 16842964, 2130968669, 2130968670 };
  public static final int[] ATTRS_S8 = new int[] { 16842948 };
  /**
   * ATTRS_T8 holds three values, and its last two, 16842994 and 16842995, are consecutive.
   * 16842994 also appears in ATTRS_g and ATTRS_v6.
   */
  public static final int[] ATTRS_T8 = new int[] { 16842960, 16842994, 16842995 };
}
