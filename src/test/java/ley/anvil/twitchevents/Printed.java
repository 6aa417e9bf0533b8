package ley.anvil.twitchevents;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What the stand-in game prints while a job runs: commands run, messages and stacks given.
 */
public class Printed {

	/** Runs the job and, when awaited is given, waits up to 20 s until it has been printed. */
	public static String by(Runnable job, String awaited) throws InterruptedException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			job.run();
			for (int i = 0; awaited != null && !printed.toString().contains(awaited) && i < 200; i++)
				Thread.sleep(100);
		} finally {
			System.setOut(out);
		}
		out.print(printed);
		return printed.toString();
	}
}
