/*
 * Starts BackgroundService with a "new_delay" extra and checks that onStartCommand copies it into
 * the delay field.
 */
package service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

	@Test
	public void startTakesTheDelayItIsSent() {
		Intent intent = new Intent().putExtra("new_delay", 30000);
		BackgroundService service = Robolectric.buildService(BackgroundService.class, intent)
				.create().startCommand(0, 1).get();
		assertEquals(30000, service.delay);
	}
}
