// Stand-in for the B4X DateUtils library (b4a.example.dateutils) in the shape B4A generates for a
// code module; written from this project's callers (SetDateAndTime, PeriodBetween, the Period type).
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}

	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;
		public int Hours;
		public int Minutes;
		public int Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = 0;
			Months = 0;
			Days = 0;
			Hours = 0;
			Minutes = 0;
			Seconds = 0;
		}

		@Override
		public String toString() {
			return "[Years=" + Years + ", Months=" + Months + ", Days=" + Days + ", Hours=" + Hours
					+ ", Minutes=" + Minutes + ", Seconds=" + Seconds + "]";
		}
	}

	/** Ticks (ms since epoch) of the given local date and time; month is 1-based. */
	public static long _setdateandtime(BA _ba, int _year, int _month, int _day, int _hour, int _minute, int _second) throws Exception {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(_year, _month - 1, _day, _hour, _minute, _second);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * Whole years, months and days (calendar steps) from start towards end, then the rest as hours,
	 * minutes and seconds. When end is before start every field is negative.
	 */
	public static _period _periodbetween(BA _ba, long _start, long _end) throws Exception {
		_period p = new _period();
		p.Initialize();
		int sign = 1;
		if (_end < _start) {
			long t = _start;
			_start = _end;
			_end = t;
			sign = -1;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_start);
		p.Years = steps(c, Calendar.YEAR, _end);
		p.Months = steps(c, Calendar.MONTH, _end);
		p.Days = steps(c, Calendar.DAY_OF_MONTH, _end);
		long rest = (_end - c.getTimeInMillis()) / 1000;
		p.Hours = (int) (rest / 3600);
		p.Minutes = (int) (rest % 3600 / 60);
		p.Seconds = (int) (rest % 60);
		if (sign < 0) {
			p.Years = -p.Years;
			p.Months = -p.Months;
			p.Days = -p.Days;
			p.Hours = -p.Hours;
			p.Minutes = -p.Minutes;
			p.Seconds = -p.Seconds;
		}
		return p;
	}

	/** How many times the field can be added to c staying at or before end; moves c by that many. */
	private static int steps(Calendar c, int field, long end) {
		int n = 0;
		while (true) {
			Calendar next = (Calendar) c.clone();
			next.add(field, n + 1);
			if (next.getTimeInMillis() > end)
				break;
			n++;
		}
		c.add(field, n);
		return n;
	}
}
