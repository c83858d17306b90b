/*
 * Holds two kinds of static data and no methods: int constants that name positions, and int arrays
 * of attribute ids that those positions are read from. A caller reads a value by subscripting one
 * STYLEABLE_ array with one ATTR_INDEX_ constant, so every lookup depends on pairing a constant
 * with the array whose layout it was numbered against. The constants only take values from 0 to
 * 73, and many values repeat under different names, so a constant picks out a slot only together
 * with its array. All fields are set once during static initialization and nothing is computed
 * later.
 */
package app.resources;

/** Attribute index constants and the styleable attribute id arrays they index into. */
public final class ResourceIds {
    /**
     * ATTR_INDEX_A is a compile-time constant, a static final int with a literal initializer, so
     * javac copies the value 3 into each class that reads it, and a changed value only reaches
     * callers that are recompiled. As a subscript it must satisfy 0 <= 3 < length or the read
     * throws ArrayIndexOutOfBoundsException. The same 3 gives different ids in different arrays:
     * STYLEABLE_A[3] is 2130968945, STYLEABLE_G[3] is 2130969383, and the one-entry STYLEABLE_B
     * cannot take it at all.
     */
    public static final int ATTR_INDEX_A = 3;
    /**
     * A3 through D3 count 7, 8, 9, 10. F3 then restarts at 0 and runs to O3 = 9, and Q3 restarts
     * at 0 again. Within one suffix the values form several separate runs, so the value of a
     * neighbouring name says nothing about this one's value. The declared value is the only source
     * of truth.
     */
    public static final int ATTR_INDEX_A3 = 7;
    /**
     * A4 = 1 and B4 = 2, while D4 starts a fresh run at 0 (D4 = 0, E4 = 1, F4 = 2). The same holds
     * for I4 through M4 (0..4). Because separate runs reuse the numbers 0, 1 and 2, a value such
     * as 1 cannot be traced back to a single constant, and searching the file for a number returns
     * several unrelated names.
     */
    public static final int ATTR_INDEX_A4 = 1;
    /**
     * A5 = 9 continues the lowercase run r5 = 0, s5 = 1 … z5 = 8 without a gap. So for this suffix
     * the sequence passes from the last lowercase name straight to the uppercase one. Upper L5
     * through U5 is a separate run that also ends at 9, so two constants with different names hold
     * the value 9.
     */
    public static final int ATTR_INDEX_A5 = 9;
    /**
     * A6 = 22 through E6 = 26 continue the lowercase run e6 = 0, f6 = 1 … z6 = 21. Taken together,
     * e6..z6 plus A6..E6 cover 0..26 with no gap. Uppercase G6 onward is a different run that
     * restarts at 0, so A6 and G6 are not neighbours in value even though they sit close together
     * in the listing.
     */
    public static final int ATTR_INDEX_A6 = 22;
    /**
     * A7 = 30 sits inside the longest unbroken run in the class. It runs a7 = 4, b7 = 5 … z7 = 29,
     * then A7 = 30 … Z7 = 55, then a8 = 56 … f8 = 61, which is 58 consecutive values. The run then
     * jumps from 61 to g8 = 64. Any edit that shifts one of these values has to be checked against
     * the array slot it addresses, because the neighbours' values do not move with it.
     */
    public static final int ATTR_INDEX_A7 = 30;
    public static final int ATTR_INDEX_B = 4;
    /**
     * B1 = 0 is one of many constants with value 0. Others include D4, E0, F3, G6, H0, I4, L5, N2,
     * Q3, T1, U6, V2, W1, W6, b4, c0, e6, g5, k5, m2, n, n4, n5, q3, r2, r5, r8, s4, v4, x, y1 and
     * z4. Equal values therefore don't mean equal attributes, and index 0 is valid for every
     * non-empty array, so a mispairing with another array fails silently rather than throwing.
     */
    public static final int ATTR_INDEX_B1 = 0;
    public static final int ATTR_INDEX_B3 = 8;
    public static final int ATTR_INDEX_B4 = 2;
    public static final int ATTR_INDEX_B6 = 23;
    public static final int ATTR_INDEX_B7 = 31;
    public static final int ATTR_INDEX_C = 5;
    /**
     * C0 = 3 is larger than its nearby suffix-0 neighbours E0 = 0 and H0 = 0. It also repeats the
     * value of J0 further down. The suffix-0 constants do not rise in the order they are listed,
     * so sorting or renumbering them by hand risks pointing names at the wrong slots.
     */
    public static final int ATTR_INDEX_C0 = 3;
    public static final int ATTR_INDEX_C1 = 1;
    public static final int ATTR_INDEX_C3 = 9;
    public static final int ATTR_INDEX_C6 = 24;
    public static final int ATTR_INDEX_C7 = 32;
    public static final int ATTR_INDEX_D = 6;
    public static final int ATTR_INDEX_D1 = 2;
    public static final int ATTR_INDEX_D3 = 10;
    public static final int ATTR_INDEX_D4 = 0;
    public static final int ATTR_INDEX_D5 = 2;
    public static final int ATTR_INDEX_D6 = 25;
    public static final int ATTR_INDEX_D7 = 33;
    public static final int ATTR_INDEX_E = 7;
    public static final int ATTR_INDEX_E0 = 0;
    public static final int ATTR_INDEX_E4 = 1;
    public static final int ATTR_INDEX_E5 = 3;
    public static final int ATTR_INDEX_E6 = 26;
    public static final int ATTR_INDEX_E7 = 34;
    public static final int ATTR_INDEX_F = 8;
    public static final int ATTR_INDEX_F3 = 0;
    public static final int ATTR_INDEX_F4 = 2;
    public static final int ATTR_INDEX_F5 = 4;
    public static final int ATTR_INDEX_F7 = 35;
    public static final int ATTR_INDEX_G = 9;
    public static final int ATTR_INDEX_G3 = 1;
    public static final int ATTR_INDEX_G5 = 5;
    public static final int ATTR_INDEX_G6 = 0;
    public static final int ATTR_INDEX_G7 = 36;
    public static final int ATTR_INDEX_H = 10;
    public static final int ATTR_INDEX_H0 = 0;
    public static final int ATTR_INDEX_H3 = 2;
    public static final int ATTR_INDEX_H5 = 6;
    public static final int ATTR_INDEX_H6 = 1;
    public static final int ATTR_INDEX_H7 = 37;
    public static final int ATTR_INDEX_I = 11;
    public static final int ATTR_INDEX_I0 = 1;
    public static final int ATTR_INDEX_I3 = 3;
    public static final int ATTR_INDEX_I4 = 0;
    public static final int ATTR_INDEX_I6 = 2;
    public static final int ATTR_INDEX_I7 = 38;
    public static final int ATTR_INDEX_J = 12;
    /**
     * J0 = 3 follows I0 = 1 and skips 2. K0 through Z0 then count 4..19 with no further gaps.
     * Skips like this mean a constant's value cannot be worked out by counting positions in the
     * listing; only the literal counts, and a new constant slotted between two others does not
     * renumber anything around it.
     */
    public static final int ATTR_INDEX_J0 = 3;
    public static final int ATTR_INDEX_J3 = 4;
    public static final int ATTR_INDEX_J4 = 1;
    public static final int ATTR_INDEX_J6 = 3;
    public static final int ATTR_INDEX_J7 = 39;
    public static final int ATTR_INDEX_K = 13;
    public static final int ATTR_INDEX_K0 = 4;
    public static final int ATTR_INDEX_K3 = 5;
    public static final int ATTR_INDEX_K4 = 2;
    public static final int ATTR_INDEX_K6 = 4;
    public static final int ATTR_INDEX_K7 = 40;
    public static final int ATTR_INDEX_L = 14;
    public static final int ATTR_INDEX_L0 = 5;
    public static final int ATTR_INDEX_L3 = 6;
    public static final int ATTR_INDEX_L4 = 3;
    public static final int ATTR_INDEX_L5 = 0;
    public static final int ATTR_INDEX_L6 = 5;
    public static final int ATTR_INDEX_L7 = 41;
    public static final int ATTR_INDEX_M = 15;
    public static final int ATTR_INDEX_M0 = 6;
    public static final int ATTR_INDEX_M3 = 7;
    public static final int ATTR_INDEX_M4 = 4;
    public static final int ATTR_INDEX_M5 = 1;
    public static final int ATTR_INDEX_M6 = 6;
    public static final int ATTR_INDEX_M7 = 42;
    public static final int ATTR_INDEX_N = 16;
    public static final int ATTR_INDEX_N0 = 7;
    public static final int ATTR_INDEX_N2 = 0;
    public static final int ATTR_INDEX_N3 = 8;
    public static final int ATTR_INDEX_N5 = 2;
    public static final int ATTR_INDEX_N6 = 7;
    public static final int ATTR_INDEX_N7 = 43;
    public static final int ATTR_INDEX_O = 17;
    public static final int ATTR_INDEX_O0 = 8;
    public static final int ATTR_INDEX_O2 = 1;
    public static final int ATTR_INDEX_O3 = 9;
    public static final int ATTR_INDEX_O5 = 3;
    public static final int ATTR_INDEX_O6 = 8;
    public static final int ATTR_INDEX_O7 = 44;
    public static final int ATTR_INDEX_P = 18;
    public static final int ATTR_INDEX_P0 = 9;
    public static final int ATTR_INDEX_P2 = 2;
    public static final int ATTR_INDEX_P5 = 4;
    public static final int ATTR_INDEX_P6 = 9;
    public static final int ATTR_INDEX_P7 = 45;
    public static final int ATTR_INDEX_Q = 19;
    public static final int ATTR_INDEX_Q0 = 10;
    public static final int ATTR_INDEX_Q2 = 3;
    public static final int ATTR_INDEX_Q3 = 0;
    public static final int ATTR_INDEX_Q5 = 5;
    public static final int ATTR_INDEX_Q6 = 10;
    public static final int ATTR_INDEX_Q7 = 46;
    public static final int ATTR_INDEX_R = 20;
    public static final int ATTR_INDEX_R0 = 11;
    public static final int ATTR_INDEX_R2 = 4;
    public static final int ATTR_INDEX_R3 = 1;
    public static final int ATTR_INDEX_R5 = 6;
    /**
     * R6 = 12 follows Q6 = 10 and skips 11, and S6 = 14 after it skips 13. The uppercase suffix-6
     * run is therefore not contiguous, unlike the lowercase e6..z6 run that counts 0..21 one step
     * at a time. The missing values are still legitimate positions in an array; they simply have
     * no name here.
     */
    public static final int ATTR_INDEX_R6 = 12;
    public static final int ATTR_INDEX_R7 = 47;
    public static final int ATTR_INDEX_S = 21;
    public static final int ATTR_INDEX_S0 = 12;
    public static final int ATTR_INDEX_S2 = 5;
    public static final int ATTR_INDEX_S3 = 2;
    public static final int ATTR_INDEX_S5 = 7;
    public static final int ATTR_INDEX_S6 = 14;
    public static final int ATTR_INDEX_S7 = 48;
    public static final int ATTR_INDEX_T = 22;
    public static final int ATTR_INDEX_T0 = 13;
    public static final int ATTR_INDEX_T1 = 0;
    public static final int ATTR_INDEX_T2 = 6;
    public static final int ATTR_INDEX_T3 = 3;
    public static final int ATTR_INDEX_T5 = 8;
    public static final int ATTR_INDEX_T7 = 49;
    public static final int ATTR_INDEX_U = 23;
    public static final int ATTR_INDEX_U0 = 14;
    public static final int ATTR_INDEX_U1 = 1;
    public static final int ATTR_INDEX_U3 = 4;
    public static final int ATTR_INDEX_U5 = 9;
    public static final int ATTR_INDEX_U6 = 0;
    public static final int ATTR_INDEX_U7 = 50;
    public static final int ATTR_INDEX_V = 24;
    public static final int ATTR_INDEX_V0 = 15;
    public static final int ATTR_INDEX_V2 = 0;
    public static final int ATTR_INDEX_V3 = 5;
    public static final int ATTR_INDEX_V7 = 51;
    public static final int ATTR_INDEX_W = 25;
    public static final int ATTR_INDEX_W0 = 16;
    public static final int ATTR_INDEX_W1 = 0;
    public static final int ATTR_INDEX_W2 = 1;
    public static final int ATTR_INDEX_W3 = 6;
    public static final int ATTR_INDEX_W6 = 0;
    public static final int ATTR_INDEX_W7 = 52;
    public static final int ATTR_INDEX_X = 26;
    public static final int ATTR_INDEX_X0 = 17;
    public static final int ATTR_INDEX_X1 = 1;
    public static final int ATTR_INDEX_X2 = 2;
    public static final int ATTR_INDEX_X3 = 7;
    public static final int ATTR_INDEX_X6 = 1;
    public static final int ATTR_INDEX_X7 = 53;
    public static final int ATTR_INDEX_Y0 = 18;
    public static final int ATTR_INDEX_Y1 = 2;
    public static final int ATTR_INDEX_Y2 = 3;
    /**
     * Y3 = 11 follows X3 = 7, so the run Q3 = 0 … X3 = 7 breaks, and Y3, Z3 continue at 11, 12.
     * Meanwhile a3 = 5 … l3 = 16 forms another run that also contains 11 and 12 (g3, h3). So Y3
     * equals g3 and Z3 equals h3 in value even though their names are unrelated.
     */
    public static final int ATTR_INDEX_Y3 = 11;
    public static final int ATTR_INDEX_Y6 = 2;
    public static final int ATTR_INDEX_Y7 = 54;
    public static final int ATTR_INDEX_Z0 = 19;
    public static final int ATTR_INDEX_Z1 = 3;
    public static final int ATTR_INDEX_Z2 = 4;
    public static final int ATTR_INDEX_Z3 = 12;
    public static final int ATTR_INDEX_Z6 = 3;
    public static final int ATTR_INDEX_Z7 = 55;
    public static final int ATTR_INDEX_a1 = 20;
    /**
     * a2 = 4 carries the same value as the Z2 just above it. That breaks the pattern where the
     * next name adds one, visible in V2 = 0 … Z2 = 4. From a2 the lowercase run counts 4..12 up to
     * i2, then j2 jumps to 15, skipping 13 and 14.
     */
    public static final int ATTR_INDEX_a2 = 4;
    public static final int ATTR_INDEX_a3 = 5;
    public static final int ATTR_INDEX_a7 = 4;
    public static final int ATTR_INDEX_a8 = 56;
    public static final int ATTR_INDEX_b1 = 21;
    public static final int ATTR_INDEX_b2 = 5;
    public static final int ATTR_INDEX_b3 = 6;
    public static final int ATTR_INDEX_b4 = 0;
    public static final int ATTR_INDEX_b7 = 5;
    public static final int ATTR_INDEX_b8 = 57;
    /**
     * c0 = 0 starts the lowercase suffix-0 run: c0 = 0, d0 = 1 … x0 = 21, then y0 = 23, which
     * skips 22. Its values overlap the uppercase run J0 = 3 … Z0 = 19. For example f0 and J0 are
     * both 3, and the two constants are interchangeable only when used against the same array.
     */
    public static final int ATTR_INDEX_c0 = 0;
    public static final int ATTR_INDEX_c1 = 22;
    public static final int ATTR_INDEX_c2 = 6;
    public static final int ATTR_INDEX_c3 = 7;
    public static final int ATTR_INDEX_c4 = 1;
    public static final int ATTR_INDEX_c7 = 6;
    public static final int ATTR_INDEX_c8 = 58;
    public static final int ATTR_INDEX_d0 = 1;
    public static final int ATTR_INDEX_d1 = 23;
    public static final int ATTR_INDEX_d2 = 7;
    public static final int ATTR_INDEX_d3 = 8;
    public static final int ATTR_INDEX_d4 = 2;
    public static final int ATTR_INDEX_d7 = 7;
    public static final int ATTR_INDEX_d8 = 59;
    public static final int ATTR_INDEX_e0 = 2;
    public static final int ATTR_INDEX_e1 = 24;
    public static final int ATTR_INDEX_e2 = 8;
    public static final int ATTR_INDEX_e3 = 9;
    public static final int ATTR_INDEX_e4 = 3;
    public static final int ATTR_INDEX_e6 = 0;
    public static final int ATTR_INDEX_e7 = 8;
    public static final int ATTR_INDEX_e8 = 60;
    public static final int ATTR_INDEX_f0 = 3;
    public static final int ATTR_INDEX_f1 = 25;
    public static final int ATTR_INDEX_f2 = 9;
    public static final int ATTR_INDEX_f3 = 10;
    public static final int ATTR_INDEX_f4 = 4;
    public static final int ATTR_INDEX_f6 = 1;
    public static final int ATTR_INDEX_f7 = 9;
    public static final int ATTR_INDEX_f8 = 61;
    public static final int ATTR_INDEX_g0 = 4;
    public static final int ATTR_INDEX_g1 = 26;
    public static final int ATTR_INDEX_g2 = 10;
    public static final int ATTR_INDEX_g3 = 11;
    public static final int ATTR_INDEX_g4 = 6;
    public static final int ATTR_INDEX_g5 = 0;
    public static final int ATTR_INDEX_g6 = 2;
    public static final int ATTR_INDEX_g7 = 10;
    /**
     * g8 = 64 follows f8 = 61 and skips 62 and 63. From here h8 … p8 count 65..73 one step at a
     * time. An array used with these constants must hold at least 74 entries. For example
     * STYLEABLE_V6 has exactly 74, so g8 reads its slot 64 and p8 its last slot 73, while a
     * shorter array throws on the same reads.
     */
    public static final int ATTR_INDEX_g8 = 64;
    public static final int ATTR_INDEX_h0 = 5;
    public static final int ATTR_INDEX_h1 = 27;
    public static final int ATTR_INDEX_h2 = 11;
    public static final int ATTR_INDEX_h3 = 12;
    public static final int ATTR_INDEX_h4 = 7;
    public static final int ATTR_INDEX_h6 = 3;
    public static final int ATTR_INDEX_h7 = 11;
    public static final int ATTR_INDEX_h8 = 65;
    public static final int ATTR_INDEX_i0 = 6;
    public static final int ATTR_INDEX_i1 = 28;
    public static final int ATTR_INDEX_i2 = 12;
    public static final int ATTR_INDEX_i3 = 13;
    public static final int ATTR_INDEX_i4 = 8;
    public static final int ATTR_INDEX_i6 = 4;
    public static final int ATTR_INDEX_i7 = 12;
    public static final int ATTR_INDEX_i8 = 66;
    public static final int ATTR_INDEX_j0 = 7;
    public static final int ATTR_INDEX_j1 = 29;
    public static final int ATTR_INDEX_j2 = 15;
    public static final int ATTR_INDEX_j3 = 14;
    public static final int ATTR_INDEX_j4 = 9;
    public static final int ATTR_INDEX_j6 = 5;
    public static final int ATTR_INDEX_j7 = 13;
    public static final int ATTR_INDEX_j8 = 67;
    public static final int ATTR_INDEX_k0 = 8;
    public static final int ATTR_INDEX_k1 = 30;
    public static final int ATTR_INDEX_k2 = 16;
    public static final int ATTR_INDEX_k3 = 15;
    public static final int ATTR_INDEX_k4 = 10;
    public static final int ATTR_INDEX_k5 = 0;
    public static final int ATTR_INDEX_k6 = 6;
    public static final int ATTR_INDEX_k7 = 14;
    public static final int ATTR_INDEX_k8 = 68;
    public static final int ATTR_INDEX_l0 = 9;
    public static final int ATTR_INDEX_l1 = 31;
    public static final int ATTR_INDEX_l3 = 16;
    public static final int ATTR_INDEX_l6 = 7;
    public static final int ATTR_INDEX_l7 = 15;
    public static final int ATTR_INDEX_l8 = 69;
    public static final int ATTR_INDEX_m0 = 10;
    public static final int ATTR_INDEX_m1 = 32;
    public static final int ATTR_INDEX_m2 = 0;
    /**
     * m3 = 19 follows l3 = 16 and skips 17 and 18. n3 = 20 and o3 = 21 then resume counting by
     * one. As with the other gaps, the unnamed positions 17 and 18 still exist in any long enough
     * array; they are only unreachable through a constant declared here.
     */
    public static final int ATTR_INDEX_m3 = 19;
    public static final int ATTR_INDEX_m6 = 8;
    public static final int ATTR_INDEX_m7 = 16;
    public static final int ATTR_INDEX_m8 = 70;
    /**
     * n = 0, o = 1 and p = 2 lead straight into the uppercase single-letter names A = 3 … X = 26.
     * Together these form one gapless run from 0 to 26 with no Y or Z. The single lowercase names
     * x, y and z below form a separate run that repeats 0..2.
     */
    public static final int ATTR_INDEX_n = 0;
    public static final int ATTR_INDEX_n0 = 11;
    public static final int ATTR_INDEX_n1 = 33;
    public static final int ATTR_INDEX_n3 = 20;
    public static final int ATTR_INDEX_n4 = 0;
    public static final int ATTR_INDEX_n5 = 0;
    public static final int ATTR_INDEX_n6 = 9;
    public static final int ATTR_INDEX_n7 = 17;
    public static final int ATTR_INDEX_n8 = 71;
    public static final int ATTR_INDEX_o = 1;
    public static final int ATTR_INDEX_o0 = 12;
    public static final int ATTR_INDEX_o1 = 34;
    public static final int ATTR_INDEX_o3 = 21;
    public static final int ATTR_INDEX_o4 = 1;
    public static final int ATTR_INDEX_o6 = 10;
    public static final int ATTR_INDEX_o7 = 18;
    public static final int ATTR_INDEX_o8 = 72;
    public static final int ATTR_INDEX_p = 2;
    public static final int ATTR_INDEX_p0 = 13;
    public static final int ATTR_INDEX_p1 = 35;
    public static final int ATTR_INDEX_p4 = 2;
    public static final int ATTR_INDEX_p6 = 11;
    public static final int ATTR_INDEX_p7 = 19;
    /**
     * p8 = 73 is the largest value of any constant here, so 74 is the minimum array length these
     * indexes can demand. STYLEABLE_V6 holds exactly 74 ids, which makes 73 its final slot,
     * STYLEABLE_v holds more than 120, and most other arrays are far shorter, so subscripting them
     * with p8 throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_p8 = 73;
    public static final int ATTR_INDEX_q0 = 14;
    public static final int ATTR_INDEX_q1 = 36;
    public static final int ATTR_INDEX_q3 = 0;
    public static final int ATTR_INDEX_q4 = 3;
    public static final int ATTR_INDEX_q6 = 12;
    public static final int ATTR_INDEX_q7 = 20;
    public static final int ATTR_INDEX_r0 = 15;
    public static final int ATTR_INDEX_r1 = 37;
    public static final int ATTR_INDEX_r2 = 0;
    public static final int ATTR_INDEX_r3 = 1;
    public static final int ATTR_INDEX_r5 = 0;
    public static final int ATTR_INDEX_r6 = 13;
    public static final int ATTR_INDEX_r7 = 21;
    /**
     * r8 = 0 restarts the suffix-8 names after p8 = 73, and r8, s8, t8 then hold 0, 1, 2. So "8"
     * names cover two unrelated ranges, 56..73 and 0..2. Whether a suffix-8 constant is small or
     * large cannot be read from its suffix.
     */
    public static final int ATTR_INDEX_r8 = 0;
    public static final int ATTR_INDEX_s0 = 16;
    /**
     * s1 = 39 follows r1 = 37 and skips 38. The lowercase suffix-1 run otherwise counts a1 = 20 …
     * u1 = 41 one step at a time. The uppercase and late-lowercase suffix-1 names (B1..D1, T1..U1,
     * W1..Z1, y1..z1) restart at 0 several times, which is why values 0..3 recur among them.
     */
    public static final int ATTR_INDEX_s1 = 39;
    public static final int ATTR_INDEX_s2 = 1;
    public static final int ATTR_INDEX_s3 = 2;
    public static final int ATTR_INDEX_s4 = 0;
    public static final int ATTR_INDEX_s5 = 1;
    public static final int ATTR_INDEX_s6 = 14;
    public static final int ATTR_INDEX_s7 = 22;
    public static final int ATTR_INDEX_s8 = 1;
    public static final int ATTR_INDEX_t0 = 17;
    public static final int ATTR_INDEX_t1 = 40;
    public static final int ATTR_INDEX_t2 = 2;
    public static final int ATTR_INDEX_t3 = 3;
    public static final int ATTR_INDEX_t4 = 1;
    public static final int ATTR_INDEX_t5 = 2;
    public static final int ATTR_INDEX_t6 = 15;
    public static final int ATTR_INDEX_t7 = 23;
    public static final int ATTR_INDEX_t8 = 2;
    public static final int ATTR_INDEX_u0 = 18;
    public static final int ATTR_INDEX_u1 = 41;
    public static final int ATTR_INDEX_u5 = 3;
    public static final int ATTR_INDEX_u6 = 16;
    public static final int ATTR_INDEX_u7 = 24;
    public static final int ATTR_INDEX_v0 = 19;
    public static final int ATTR_INDEX_v3 = 1;
    public static final int ATTR_INDEX_v4 = 0;
    public static final int ATTR_INDEX_v5 = 4;
    public static final int ATTR_INDEX_v6 = 17;
    public static final int ATTR_INDEX_v7 = 25;
    public static final int ATTR_INDEX_w0 = 20;
    public static final int ATTR_INDEX_w3 = 2;
    public static final int ATTR_INDEX_w4 = 1;
    public static final int ATTR_INDEX_w5 = 5;
    public static final int ATTR_INDEX_w6 = 18;
    public static final int ATTR_INDEX_w7 = 26;
    /**
     * x = 0, y = 1 and z = 2 repeat exactly the values of n, o and p. Any of these can read slots
     * 0..2 of whatever array it is paired with. This includes one-entry arrays, which only x, n or
     * another 0 can index; y or z on them throws.
     */
    public static final int ATTR_INDEX_x = 0;
    public static final int ATTR_INDEX_x0 = 21;
    public static final int ATTR_INDEX_x3 = 3;
    public static final int ATTR_INDEX_x5 = 6;
    public static final int ATTR_INDEX_x6 = 19;
    public static final int ATTR_INDEX_x7 = 27;
    public static final int ATTR_INDEX_y = 1;
    public static final int ATTR_INDEX_y0 = 23;
    public static final int ATTR_INDEX_y1 = 0;
    public static final int ATTR_INDEX_y3 = 4;
    public static final int ATTR_INDEX_y5 = 7;
    public static final int ATTR_INDEX_y6 = 20;
    public static final int ATTR_INDEX_y7 = 28;
    public static final int ATTR_INDEX_z = 2;
    public static final int ATTR_INDEX_z1 = 1;
    public static final int ATTR_INDEX_z3 = 5;
    public static final int ATTR_INDEX_z4 = 0;
    /**
     * z5 = 8 ends the lowercase suffix-5 run r5 = 0 … z5 = 8, and A5 = 9, declared near the top,
     * is its next step. Keeping this run intact matters if names are added: a new value inserted
     * at 8 or 9 would duplicate an existing slot rather than extend the run.
     */
    public static final int ATTR_INDEX_z5 = 8;
    public static final int ATTR_INDEX_z6 = 21;
    public static final int ATTR_INDEX_z7 = 29;
    /**
     * final fixes only the reference, not the elements. STYLEABLE_A[i] = v still writes into the
     * single shared array, and every reader sees the change. Its 29 ids accept indexes 0..28.
     * Positions are per array: 2130969062 sits at index 12 here, at index 3 in STYLEABLE_K and at
     * index 0 in STYLEABLE_Q1.
     */
    public static final int[] STYLEABLE_A = new int[]{2130968657, 2130968664, 2130968665, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969002, 2130969026, 2130969027, 2130969062, 2130969192, 2130969200, 2130969206, 2130969207, 2130969211, 2130969230, 2130969253, 2130969395, 2130969563, 2130969625, 2130969635, 2130969636, 2130969827, 2130969831, 2130969969, 2130969983};
    /**
     * With one entry only index 0 is valid here. The value 16842931 also opens STYLEABLE_N1,
     * STYLEABLE_H2 and STYLEABLE_Z4 at index 0, so in those arrays index 0 reads the same id as
     * this one-entry array does.
     */
    public static final int[] STYLEABLE_B = new int[]{16842931};
    public static final int[] STYLEABLE_C = new int[]{16843071};
    /**
     * A zero-length array: length is 0, a for-each over it runs zero times, and any subscript,
     * even ATTR_INDEX_ constants with value 0, throws ArrayIndexOutOfBoundsException. STYLEABLE_Q
     * below has the same shape. Each is a separate object, so == between them is false even though
     * their contents match.
     */
    public static final int[] STYLEABLE_D = new int[0];
    /**
     * Shares five of its six ids with STYLEABLE_A, but at shifted positions. For example
     * 2130969192 is index 3 here and index 13 in STYLEABLE_A, and 2130969983 is index 5 here and
     * index 28 there. An index numbered for one array therefore never carries over to the other.
     */
    public static final int[] STYLEABLE_E = new int[]{2130968657, 2130968664, 2130968846, 2130969192, 2130969831, 2130969983};
    public static final int[] STYLEABLE_F = new int[]{2130969092, 2130969237};
    /**
     * Ids within this array rise strictly from slot to slot: the eight-digit 16842994 comes first,
     * then the ten-digit values 2130968738 … 2130969769 in increasing order. The same ascending
     * layout appears in the other mixed arrays such as STYLEABLE_O4 and STYLEABLE_I5, so the
     * shorter values always sit in the lowest indexes.
     */
    public static final int[] STYLEABLE_G = new int[]{16842994, 2130968738, 2130968741, 2130969383, 2130969384, 2130969558, 2130969761, 2130969769};
    public static final int[] STYLEABLE_H = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_I = new int[]{16842960, 16843161};
    /**
     * 16843161 appears at index 0 here, at index 1 in STYLEABLE_I, and as the only entry of
     * STYLEABLE_Y5. The following three ids, 16843849..16843851, are consecutive numbers. Even so,
     * each one is reached only through its own slot number, 1 to 3.
     */
    public static final int[] STYLEABLE_J = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_K = new int[]{16842964, 16843919, 16844096, 2130969062, 2130969093, 2130969372, 2130969373, 2130969374, 2130969816};
    public static final int[] STYLEABLE_L = new int[]{2130969807, 2130969808, 2130969812, 2130969813};
    public static final int[] STYLEABLE_M = new int[]{2130969367, 2130969368, 2130969369};
    public static final int[] STYLEABLE_Q = new int[0];
    public static final int[] STYLEABLE_R = new int[]{16843033, 2130969795, 2130969966, 2130969967};
    public static final int[] STYLEABLE_S = new int[]{16843074, 2130969960, 2130969961, 2130969962};
    public static final int[] STYLEABLE_T = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_U = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969049, 2130969050, 2130969066, 2130969128, 2130969166, 2130969175, 2130969282, 2130969376, 2130969875, 2130969930};
    /**
     * At 127 ids this is far longer than most arrays here, and every ATTR_INDEX_ value from 0 to
     * 73 is in range for it. It starts with two eight-digit ids at indexes 0 and 1, so a ten-digit
     * id never appears before index 2.
     */
    public static final int[] STYLEABLE_v = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968620, 2130968621, 2130968622, 2130968623, 2130968648, 2130968705, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968743, 2130968744, 2130968783, 2130968794, 2130968859, 2130968860, 2130968861, 2130968863, 2130968864, 2130968865, 2130968866, 2130968891, 2130968893, 2130968915, 2130968960, 2130969023, 2130969024, 2130969025, 2130969032, 2130969037, 2130969055, 2130969056, 2130969059, 2130969060, 2130969061, 2130969206, 2130969224, 2130969379, 2130969380, 2130969381, 2130969382, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969591, 2130969592, 2130969593, 2130969624, 2130969626, 2130969646, 2130969648, 2130969649, 2130969650, 2130969707, 2130969710, 2130969711, 2130969712, 2130969779, 2130969780, 2130969838, 2130969898, 2130969900, 2130969901, 2130969902, 2130969904, 2130969905, 2130969906, 2130969907, 2130969918, 2130969919, 2130969987, 2130969988, 2130969991, 2130969992, 2130970040, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063};
    public static final int[] STYLEABLE_w = new int[]{2130968646, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969208, 2130969209, 2130969281, 2130969484, 2130969489, 2130969570, 2130969572, 2130970038, 2130970039};
    public static final int[] STYLEABLE_Y = new int[]{16843065, 2130969197, 2130969231, 2130969236, 2130969501, 2130969749, 2130969752, 2130970000, 2130970003, 2130970010};
    public static final int[] STYLEABLE_Z = new int[]{2130968619, 2130968666, 2130969062, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969201, 2130969495, 2130969562, 2130969583, 2130969585, 2130969586, 2130969690};
    public static final int[] STYLEABLE_a0 = new int[]{16843072, 2130968935, 2130969247, 2130969716, 2130969724};
    public static final int[] STYLEABLE_b0 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130968700, 2130969185, 2130969423, 2130969424, 2130969425, 2130969583, 2130969585, 2130969586, 2130969590, 2130969716, 2130969724, 2130969748};
    public static final int[] STYLEABLE_z0 = new int[]{2130968626};
    public static final int[] STYLEABLE_A0 = new int[]{2130969645, 2130969747};
    public static final int[] STYLEABLE_B0 = new int[]{16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968951, 2130968952, 2130968954, 2130968955, 2130968957};
    /**
     * The eleven ids run 2130968767 to 2130968777 with no gaps, so here the id at index i equals
     * 2130968767 + i. For example index 4 holds 2130968771. This arithmetic holds only for this
     * array; elsewhere, as in STYLEABLE_F, consecutive slots hold non-consecutive ids.
     */
    public static final int[] STYLEABLE_D0 = new int[]{2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777};
    public static final int[] STYLEABLE_F0 = new int[]{16843016, 2130968780, 2130968781, 2130968782};
    public static final int[] STYLEABLE_G0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968786, 2130968787, 2130968791, 2130968792, 2130968795, 2130968796, 2130968797, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968814, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130969078, 2130969198, 2130969212, 2130969216, 2130969693, 2130969716, 2130969724, 2130969758, 2130969920, 2130969935};
    public static final int[] STYLEABLE_v1 = new int[]{2130968785, 2130968806, 2130968807, 2130968808, 2130969713, 2130969770, 2130969771};
    public static final int[] STYLEABLE_w1 = new int[]{2130969232, 2130969234, 2130969235};
    public static final int[] STYLEABLE_x1 = new int[]{2130968835, 2130968838};
    public static final int[] STYLEABLE_A1 = new int[]{2130968836, 2130969461, 2130969714};
    public static final int[] STYLEABLE_E1 = new int[]{2130968850, 2130968851, 2130968852, 2130968958, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969110, 2130969177, 2130969488, 2130969701, 2130969703, 2130969817, 2130969969, 2130969971, 2130969972, 2130969979, 2130969982, 2130969986};
    public static final int[] STYLEABLE_F1 = new int[]{2130969297, 2130969298};
    public static final int[] STYLEABLE_G1 = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969277};
    public static final int[] STYLEABLE_H1 = new int[]{16843015, 2130968735, 2130968746, 2130968747};
    /**
     * Matches STYLEABLE_L1 in its first 13 slots (0..12), but L1 then inserts 16843189 and
     * 16843190 as its slots 13 and 14. As a result, 16843551 sits at index 13 here and at index 15
     * in L1. An index numbered for this array reads a different id from L1 from slot 13 onward.
     */
    public static final int[] STYLEABLE_I1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968686, 2130968687, 2130968688, 2130968779, 2130968940, 2130968941, 2130969041, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969188, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969346, 2130969347, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969360, 2130969371, 2130969552, 2130969553, 2130969599, 2130969611, 2130969617, 2130969640, 2130969641, 2130969642, 2130970013, 2130970015, 2130970017, 2130970045};
    /**
     * Shares its opening id 16842948 with STYLEABLE_I1, STYLEABLE_L1 and STYLEABLE_F2, all at
     * index 0. The next slots differ: here index 1 is 16842965, while STYLEABLE_I1 has 16842960
     * there. So only index 0 lines up across these arrays.
     */
    public static final int[] STYLEABLE_J1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688, 2130968779, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968937, 2130968940, 2130968941, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969188, 2130969290, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969346, 2130969347, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969360, 2130969365, 2130969371};
    public static final int[] STYLEABLE_K1 = new int[]{2130968943, 2130969616};
    public static final int[] STYLEABLE_L1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968686, 2130968687, 2130968688, 2130968779, 2130968936, 2130968940, 2130968941, 2130969021, 2130969041, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969188, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969346, 2130969347, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969360, 2130969371, 2130969552, 2130969553, 2130969599, 2130969611, 2130969617, 2130969642, 2130970015, 2130970017};
    public static final int[] STYLEABLE_M1 = new int[]{2130969276, 2130969815};
    public static final int[] STYLEABLE_N1 = new int[]{16842931, 2130969294, 2130969295, 2130969296, 2130969345, 2130969358, 2130969359};
    public static final int[] STYLEABLE_O1 = new int[]{2130968645, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969497};
    public static final int[] STYLEABLE_P1 = new int[]{2130968643, 2130968644, 2130968685, 2130968858, 2130969046, 2130969184, 2130969778, 2130969941};
    public static final int[] STYLEABLE_Q1 = new int[]{2130969062};
    public static final int[] STYLEABLE_R1 = new int[]{2130968849, 2130969062, 2130969103, 2130969104, 2130969198, 2130969758, 2130969762};
    public static final int[] STYLEABLE_S1 = new int[]{2130968689, 2130968690};
    public static final int[] STYLEABLE_V1 = new int[]{16842766, 2130968666, 2130968667, 2130968704, 2130969062, 2130969078, 2130969118, 2130969119, 2130969198, 2130969210, 2130969486, 2130969632, 2130969693, 2130969716, 2130969724, 2130969758, 2130970033};
    public static final int[] STYLEABLE_l2 = new int[]{2130968689};
    public static final int[] STYLEABLE_n2 = new int[]{2130969264, 2130969377};
    public static final int[] STYLEABLE_o2 = new int[]{2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173};
    public static final int[] STYLEABLE_p2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969165, 2130969174, 2130969175, 2130969176, 2130970022};
    public static final int[] STYLEABLE_q2 = new int[]{16843017, 16843264, 2130969180};
    /**
     * STYLEABLE_v2 below is this array without 16842960. So 16842961 is index 2 here but index 1
     * there, while index 0 (16842755) agrees in both. An index of 2 is valid here and throws
     * against the two-entry STYLEABLE_v2.
     */
    public static final int[] STYLEABLE_u2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_v2 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_w2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_x2 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_y2 = new int[]{2130968629, 2130968701, 2130968723, 2130968959, 2130968991, 2130969225, 2130969226, 2130969227, 2130969228, 2130969581, 2130969695, 2130969696, 2130969698, 2130970047};
    public static final int[] STYLEABLE_z2 = new int[]{2130969423, 2130969424, 2130969425, 2130969583, 2130969585, 2130969586, 2130969588, 2130969590};
    public static final int[] STYLEABLE_A2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969183, 2130969552, 2130969554, 2130970013, 2130970015, 2130970017};
    /**
     * Same length as STYLEABLE_D2 (21) and identical through index 15. After that the ids are
     * offset by one: index 16 is 2130970049 here and 2130970048 in D2. This array ends with
     * 2130970053, which D2 lacks. Swapping the two arrays would keep every index in range but read
     * neighbouring ids.
     */
    public static final int[] STYLEABLE_B2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969183, 2130969552, 2130969554, 2130970015, 2130970017, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053};
    public static final int[] STYLEABLE_C2 = new int[]{2130968995, 2130969041, 2130969183, 2130969274, 2130969554, 2130969599, 2130969605, 2130969606, 2130969607, 2130969608, 2130969772, 2130970015};
    public static final int[] STYLEABLE_D2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969183, 2130969552, 2130969554, 2130970015, 2130970017, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052};
    public static final int[] STYLEABLE_E2 = new int[]{2130969183, 2130969554, 2130969555, 2130969556, 2130969573, 2130969575, 2130969576, 2130970019, 2130970020, 2130970021, 2130970042, 2130970043, 2130970044};
    public static final int[] STYLEABLE_F2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968686, 2130968687, 2130968688, 2130968779, 2130968940, 2130968941, 2130969188, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969346, 2130969347, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969360, 2130969371, 2130969485, 2130969491, 2130969500, 2130969504};
    public static final int[] STYLEABLE_G2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969027, 2130969035, 2130969493, 2130969756};
    public static final int[] STYLEABLE_H2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_I2 = new int[]{2130969229, 2130969233, 2130970009};
    public static final int[] STYLEABLE_J2 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_K2 = new int[]{2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
    public static final int[] STYLEABLE_L2 = new int[]{2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438};
    public static final int[] STYLEABLE_M2 = new int[]{16843296, 16843916, 2130969054, 2130969765, 2130969766, 2130969767, 2130969768};
    public static final int[] STYLEABLE_U2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968968, 2130969062, 2130969211, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969693, 2130969716, 2130969724, 2130969819, 2130969820, 2130969984};
    public static final int[] STYLEABLE_p3 = new int[]{16842766, 2130968784, 2130969713, 2130969771};
    public static final int[] STYLEABLE_u3 = new int[]{16843277, 2130968666, 2130969009, 2130969010, 2130969011, 2130969012, 2130969568, 2130969647, 2130970069, 2130970070, 2130970071};
    public static final int[] STYLEABLE_E3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969245, 2130969257, 2130969258, 2130969265, 2130969266, 2130969271};
    public static final int[] STYLEABLE_P3 = new int[]{16843237, 2130968762, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130969693, 2130969716, 2130969724, 2130969809, 2130969819, 2130969820};
    public static final int[] STYLEABLE_a4 = new int[]{16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968746, 2130968778, 2130968793, 2130969081, 2130969088, 2130970035};
    public static final int[] STYLEABLE_l4 = new int[]{2130969810, 2130969811};
    public static final int[] STYLEABLE_m4 = new int[]{2130969028, 2130969033, 2130969034, 2130969036, 2130969283};
    public static final int[] STYLEABLE_r4 = new int[]{2130968746, 2130970035};
    public static final int[] STYLEABLE_u4 = new int[]{2130969716, 2130969724};
    public static final int[] STYLEABLE_x4 = new int[]{2130969945, 2130969946, 2130969947, 2130969948, 2130970004, 2130970005, 2130970006};
    public static final int[] STYLEABLE_y4 = new int[]{16843958, 16844159, 2130969376};
    /**
     * Differs from STYLEABLE_y4 only at index 0: 16842804 here against 16843958 there. Indexes 1
     * and 2 read the same ids in both arrays. A mixed-up pairing would therefore show up only in
     * reads of slot 0.
     */
    public static final int[] STYLEABLE_C4 = new int[]{16842804, 16844159, 2130969376};
    public static final int[] STYLEABLE_G4 = new int[]{2130968666, 2130968837, 2130969275};
    public static final int[] STYLEABLE_H4 = new int[]{2130969396, 2130969398, 2130969562, 2130969828, 2130969970};
    public static final int[] STYLEABLE_N4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_O4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968944, 2130969217, 2130969218, 2130969571, 2130969750, 2130969994};
    public static final int[] STYLEABLE_P4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969631, 2130969821};
    public static final int[] STYLEABLE_Q4 = new int[]{2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511};
    public static final int[] STYLEABLE_R4 = new int[]{2130968632, 2130968635, 2130969041, 2130969551, 2130969553, 2130969599, 2130969640, 2130969641, 2130969642, 2130970015};
    public static final int[] STYLEABLE_S4 = new int[]{2130969574, 2130969577};
    public static final int[] STYLEABLE_T4 = new int[]{2130968640, 2130968992, 2130969290, 2130969512, 2130969552, 2130969759};
    public static final int[] STYLEABLE_U4 = new int[]{2130969013, 2130969291};
    public static final int[] STYLEABLE_V4 = new int[]{2130969872, 2130969873, 2130969874};
    public static final int[] STYLEABLE_W4 = new int[]{16843093, 16843097, 16843173, 2130969422, 2130969716};
    public static final int[] STYLEABLE_X4 = new int[]{2130968615, 2130968666, 2130969062, 2130969243, 2130969244, 2130969249, 2130969250, 2130969254, 2130969255, 2130969256, 2130969268, 2130969269, 2130969270, 2130969271, 2130969280, 2130969494};
    public static final int[] STYLEABLE_Y4 = new int[]{2130969191, 2130969252, 2130969496, 2130969583, 2130969588, 2130969590, 2130969716, 2130969724};
    public static final int[] STYLEABLE_Z4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968707, 2130969033, 2130969034, 2130969052, 2130969062, 2130969191, 2130969244, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969267, 2130969269, 2130969271, 2130969272, 2130969494, 2130969716, 2130969724, 2130969822, 2130969823, 2130969824, 2130969825, 2130969995};
    public static final int[] STYLEABLE_a5 = new int[]{2130968834, 2130969870};
    public static final int[] STYLEABLE_b5 = new int[]{2130968647, 2130969038, 2130969039, 2130969040, 2130969375, 2130969481, 2130969490, 2130969557, 2130969566, 2130969579, 2130969694, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969996, 2130969997, 2130969998};
    public static final int[] STYLEABLE_c5 = new int[]{16843126, 16843465, 2130969580};
    public static final int[] STYLEABLE_d5 = new int[]{2130969806};
    public static final int[] STYLEABLE_e5 = new int[]{16842972, 16843551, 2130969333, 2130969552, 2130970045};
    public static final int[] STYLEABLE_f5 = new int[]{2130969461};
    public static final int[] STYLEABLE_h5 = new int[]{2130969502, 2130970037};
    public static final int[] STYLEABLE_i5 = new int[]{2130969582, 2130969589};
    public static final int[] STYLEABLE_j5 = new int[]{16842948, 16842987, 16842993, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969292, 2130969692, 2130969777, 2130969796};
    public static final int[] STYLEABLE_l5 = new int[]{2130969238};
    public static final int[] STYLEABLE_m5 = new int[]{2130968696};
    public static final int[] STYLEABLE_o5 = new int[]{16842804, 16843087, 16843088, 2130968666, 2130969014, 2130969017, 2130969062, 2130969178, 2130969199, 2130969562, 2130969819, 2130969820, 2130969968};
    public static final int[] STYLEABLE_p5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968649, 2130968656, 2130968666, 2130968839, 2130968934, 2130969016, 2130969186, 2130969191, 2130969199, 2130969219, 2130969289, 2130969643, 2130969644, 2130969704, 2130969705, 2130969706, 2130969826, 2130969835, 2130970034, 2130970046};
    public static final int[] STYLEABLE_q5 = new int[]{2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973};
    public static final int[] STYLEABLE_B5 = new int[]{2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969716, 2130969724, 2130969819, 2130969820};
    public static final int[] STYLEABLE_C5 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968962, 2130969716, 2130969724};
    public static final int[] STYLEABLE_I5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969189, 2130969190, 2130969278, 2130969279, 2130969503, 2130969942, 2130969943, 2130969944, 2130969949, 2130969950, 2130969951, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969963, 2130969964, 2130969965, 2130970000, 2130970001, 2130970002, 2130970007, 2130970008, 2130970009};
    public static final int[] STYLEABLE_J5 = new int[]{2130969774, 2130969775, 2130969776};
    public static final int[] STYLEABLE_K5 = new int[]{16843039, 2130968613, 2130968637, 2130968663, 2130968666, 2130968667, 2130969062, 2130969482, 2130969716, 2130969724};
    public static final int[] STYLEABLE_V5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969625};
    public static final int[] STYLEABLE_W5 = new int[]{16842960, 2130968942};
    /**
     * Holds exactly the same six ids, in the same order, as STYLEABLE_H, yet the two are distinct
     * array objects. Arrays.equals reports them equal while == does not, and a write to one
     * element leaves the other unchanged.
     */
    public static final int[] STYLEABLE_X5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single id, so only index 0 is in range. 16843161 is also index 0 of STYLEABLE_J and index
     * 1 of STYLEABLE_I.
     */
    public static final int[] STYLEABLE_Y5 = new int[]{16843161};
    public static final int[] STYLEABLE_Z5 = new int[]{2130969018};
    public static final int[] STYLEABLE_a6 = new int[]{16843044, 16843045, 16843074, 2130969760, 2130969789, 2130969836, 2130969837, 2130969839, 2130969952, 2130969953, 2130969954, 2130969999, 2130970011, 2130970012};
    public static final int[] STYLEABLE_b6 = new int[]{2130970035};
    public static final int[] STYLEABLE_c6 = new int[]{16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_d6 = new int[]{2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969863, 2130969864, 2130969866, 2130969867, 2130969868};
    public static final int[] STYLEABLE_F6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969166, 2130969175, 2130969875, 2130969930};
    public static final int[] STYLEABLE_T6 = new int[]{2130969925};
    /**
     * Its 74 entries make indexes 0 to 73 valid, matching the whole span of values the ATTR_INDEX_
     * constants take. Seven eight-digit ids fill slots 0..6, so slot 7 is the first ten-digit id,
     * 2130968712, and slot 73 is the last, 2130969834.
     */
    public static final int[] STYLEABLE_V6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968993, 2130968994, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969094, 2130969193, 2130969194, 2130969195, 2130969196, 2130969202, 2130969203, 2130969204, 2130969205, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969613, 2130969614, 2130969615, 2130969628, 2130969629, 2130969630, 2130969716, 2130969724, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969832, 2130969833, 2130969834};
    public static final int[] STYLEABLE_q8 = new int[]{16842804, 2130969076, 2130969077};
    public static final int[] STYLEABLE_u8 = new int[]{16842927, 16843072, 2130968736, 2130968847, 2130968848, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969395, 2130969397, 2130969483, 2130969494, 2130969560, 2130969561, 2130969625, 2130969827, 2130969829, 2130969830, 2130969969, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969980, 2130969981};
    public static final int[] STYLEABLE_v8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666, 2130969757};
    public static final int[] STYLEABLE_w8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970013};
    public static final int[] STYLEABLE_x8 = new int[]{16842960, 2130968655, 2130968938, 2130968939, 2130969057, 2130969291, 2130969549, 2130969599, 2130969797, 2130970014, 2130970016};
    public static final int[] STYLEABLE_y8 = new int[]{2130968942, 2130969686, 2130969687, 2130969688, 2130969689};
    public static final int[] STYLEABLE_z8 = new int[]{16842752, 16842970, 2130969584, 2130969587, 2130969940};
    public static final int[] STYLEABLE_A8 = new int[]{16842964, 2130968666, 2130968667};
    /**
     * One entry, 16842948, the same id that begins STYLEABLE_I1, STYLEABLE_J1, STYLEABLE_L1,
     * STYLEABLE_F2 and STYLEABLE_j5, and sits at index 1 of STYLEABLE_G2. Only subscript 0 is
     * valid here.
     */
    public static final int[] STYLEABLE_B8 = new int[]{16842948};
    /**
     * Three ids in ascending order, so indexes 0..2 are valid. 16842960 at index 0 also appears in
     * STYLEABLE_I, STYLEABLE_W5, STYLEABLE_x8 and STYLEABLE_u2, at index 0 in the first three and
     * at index 1 in STYLEABLE_u2.
     */
    public static final int[] STYLEABLE_C8 = new int[]{16842960, 16842994, 16842995};
}
