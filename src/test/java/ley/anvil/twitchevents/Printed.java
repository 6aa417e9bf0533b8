package ley.anvil.twitchevents;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What the stand-in game prints while a job runs: commands run, messages and stacks given.
 */
public class Printed {

	public interface Job {
		void run() throws Exception;
	}

	/** Runs the job, then waits up to 20 s until each awaited text has been printed. */
	public static String by(Job job, String... awaited) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, so lines printed from other threads reach the buffer at once.
		System.setOut(new PrintStream(printed, true));
		try {
			job.run();
			// Up to 200 waits of 100 ms per text; a text never printed just ends the wait.
			for (String text : awaited)
				for (int i = 0; !printed.toString().contains(text) && i < 200; i++)
					Thread.sleep(100);
		} finally {
			System.setOut(out);
		}
		out.print(printed);
		return printed.toString();
	}
}
