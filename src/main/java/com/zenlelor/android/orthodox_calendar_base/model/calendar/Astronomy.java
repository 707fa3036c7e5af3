package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import java.util.Calendar;

public class Astronomy {
	private double julianDay;
	private java.util.Calendar calendar;
	
	public Astronomy(Calendar c) {
		calendar = c;
	}
	
	// -------------- Static methods ----------------------
	
	public static double normalizeDegrees(double angle) {
		// Result lies in [0, 360): -30 gives 330 and 725 gives 5.
		return angle - Math.floor(angle / 360.0) * 360.0;
	}
	
	public static double toDegrees(double angleInRadians) {
		return angleInRadians * (180.0 / Math.PI);
	}
	
	public static double toRadians(double angleInDegrees) {
		return angleInDegrees * (Math.PI / 180.0);
	}
	
	/**
	 * Approximates atan in radians. The argument is folded into [0, 1], reduced in 30-degree
	 * steps, fitted, then unfolded.
	 */
	public static double arcTanApprox(double inC) {
		double outC,x,x2;
		int offsetC, flipC;
		
		// taking ABS-value logs flip information
		flipC = 0;
		if(inC < 0) {
			inC   = -inC;
			flipC = 1;
		}
			
		// invert and fold x>1 back into x=<1
		if(inC > 1.0) {
			// For x > 0, atan(x) = PI/2 - atan(1/x), which is undone by the flipC & 2 test below.
			inC = 1 / inC;
			flipC         = flipC | 2;
		}
			
		// reduce the argument in steps of PI/6 until it is below PI/12
		offsetC = 0;
		// Uses atan(x) = PI/6 + atan((x*sqrt3 - 1)/(x + sqrt3)). Each step adds one PI/6 back
		// later.
		while(inC > Math.PI / 12) {
			offsetC++;
			inC = ((inC*1.7320508075688772) - 1.0) * (1.0 / (inC + 1.7320508075688772));
		}
			
		// minimax, 9.5E-6
		x        = inC;
		x2       = x*x;
		outC     = ((0.55913709/(1.4087812 + x2)) + 0.60310579 -
                (0.05160454*x2))*x;
		    
		// add on fixed offsets
		while(offsetC > 0) {
			outC   = outC + Math.PI / 6;        // 30 degrees
			offsetC = offsetC - 1;
		}
			
		// turn back q3 quadrant information
		if((flipC & 2) != 0) {          // test for 1/x transform
			outC =  Math.PI / 2 - outC;   // 90 degrees
	    }
	    
		if((flipC & 1) != 0) {          // test for mirror case
			outC = -outC;
	    }
		
	    return outC;
	}


	/**
	 * Julian Day including time of day. For example, 1 January 2000 at 12:00 gives 2451545.0.
	 */
	public static double toJulianDay(java.util.Calendar d) {
		long y=d.get(Calendar.YEAR);
		int m=d.get(Calendar.MONTH);
		int day=d.get(Calendar.DATE);
		
		int hour=d.get(Calendar.HOUR_OF_DAY);
		int minute=d.get(Calendar.MINUTE);
		int second=d.get(Calendar.SECOND);
		
		int a, b, month;
		long jy;

		month = m + 1;
		// January and February count as months 13 and 14 of the prior year, so the leap day falls
		// at the end.
		if (month <= 2){
			jy = y - 1;
			month = month + 12;
		} else {
			jy = y;
		}

		// Gregorian correction for dates from 1582-10-05 on
		if (y >= 1582 && (y != 1582 || (m >= 9 && (m != 9 || day >= 5)))){
			a = (int)(jy/100);
			b = (2 - a + a/4);
		} else {
			b = 0;
		}

		// Casts truncate toward zero, which is correct for positive jy + 4716.
		double days = (long)(365.25 * (jy + 4716)) + (int)(30.6001 * (month + 1)) + day + b;
		
		// Noon adds 0.5 day.
		double time = second + (minute + hour * 60L) * 60L;   // seconds
		time = time / 86400;      // fraction of a day

		return days - 1524.5 + time;
	}

	private static int calcMoonPhase(java.util.Calendar d) {

		// offsets turning the day of month into the zero-based day of the year, indexed by month (1-12)
		final int leapLookupLine[] =
		{     -1,    -1,    30,    58,    89,   119,
		     150,   180,   211,   241,   272,   303,
		     333
		};
		
		int  phase;

		int year=d.get(Calendar.YEAR);
		int month=d.get(Calendar.MONTH)+1;
		int day=d.get(Calendar.DATE);
		int hours=d.get(Calendar.HOUR);
		int minutes=d.get(Calendar.MINUTE);
		int seconds=d.get(Calendar.SECOND);

		double fraction = (double) day + hours/24 + minutes/1440 + seconds/86400;

		if( month < 0 || month > 12) month = 0;
		fraction += leapLookupLine[month];

		//add leap day for March onwards in leap years
		if(month>2 && isLeapYear(year)) fraction++;

		//calc. DoomsDay Code
		int century = year/100 ;
		century++;

		//magic DoomsDays calc.
		int goldenNo = year % 19 + 1;
		int epact = (11*goldenNo + 20 +
                (8*century+5)/25
                - 5 -
                (3*century/4 - 12) )
                % 30;

		if	(epact <= 0) epact += 30;
		if	( (epact==25 && goldenNo > 11) || (epact == 24) ) epact++;

		// moon age in eighths of the lunar month, 0 to 8
		phase = (((int) fraction + epact) * 6 + 11) % 177 / 22;

		return phase & 7; // 8 is the new moon again, so it gives 0.
	}

	private static boolean isLeapYear(int y) {
		return (y%4 == 0 && (y%400==0 || y%100!=0)) ;
	}
	
	// ---------- Miscellaneous ----------------------

	public static double solveKepler(double M) {
        double M_rad = toRadians(M);
        double E = M_rad;
	    double delta;
        final double e = 0.016718,
                eps = 1e-6;
	    do {
	        delta = E - Math.sin(E)*e - M_rad;
	        E -= delta/(1-Math.cos(E)*e);
	    } while(Math.abs(delta) - eps>0);
	    return E;
	}
	
	public static double computeMoonIllumination(double day) {
        // Days from JD 2444238.5. All mean motions below are per day from that point.
        double t = day - 2444238.5;

        // Mean anomaly of the Sun
        double N = normalizeDegrees(0.9856473320990837 * t);
        double M = normalizeDegrees(N + 278.83354 - 282.596403);

	    double E = solveKepler(M);
	    // 1.0340044870138985 = (1 + e) / (1 - e)
	    double Ec = toDegrees(arcTanApprox(Math.sqrt(1.0340044870138985) * Math.tan(E/2)));
		
	    double lons = normalizeDegrees(Ec * 2 + 282.596403);   // Longitude of the Sun

	    // Mean longitude and mean anomaly of the moon
        double L = normalizeDegrees(13.1763966 * t + 64.975464);
        double Mm = normalizeDegrees(L - 0.1114041 * t - 349.383063);

        double evection = Math.sin(toRadians((L - lons) * 2 - Mm)) * 1.2739;
        double annual = Math.sin(toRadians(M)) * 0.1858;
        double anomaly = Mm + evection - annual - Math.sin(toRadians(M)) * 0.37;
        double lon = L + evection + Math.sin(toRadians(anomaly)) * 6.2886 - annual
                + Math.sin(toRadians(anomaly * 2)) * 0.214;
        double elongation = lon + Math.sin(toRadians((lon - lons) * 2)) * 0.6583 - lons;

	    // Percentage of the disc lit: elongation 0 gives 0 and 180 gives 100.
	    double illumination = (1 - Math.cos(toRadians(elongation))) / 2 * 100;
	    // Made negative past 180 degrees of elongation, so the sign tells the two halves of the
	    // cycle apart.
	    if(0 < normalizeDegrees(elongation) - 180.0)  illumination = -illumination;

        return illumination;
	}
	
	/**
	 * Uses the calendar given to the constructor or the last setDate.
	 */
	public int getMoonPhase() {
		return calcMoonPhase(calendar);
	}
	
	public void setDate(java.util.Calendar d) {
		this.calendar = d;
		this.julianDay = toJulianDay(d);
		computeMoonIllumination(julianDay);
	}
	
}
