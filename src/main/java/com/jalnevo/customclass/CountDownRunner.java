/*
 * Static helpers that post small date and time tasks to an Activity through runOnUiThread, so they
 * may be called from any thread. doWork writes the current local date and time into a TextView,
 * and each runnable swallows every exception it meets.
 */
package com.jalnevo.customclass;

import android.app.Activity;
import android.widget.TextView;

import java.util.Calendar;

public class CountDownRunner{


	 public static   void  doWork(Activity activity,final TextView currentDateandTime)
	{
		activity.runOnUiThread(new Runnable(){
	        public void run(){
	            try{

	    		// Calendar.getInstance reads the device's current time in the default time zone.
	    		Calendar c = Calendar.getInstance();

	    		// MONTH is zero-based, hence the +1. The date comes out as month/day/year, and no
	    		// field is zero-padded, so nine hours, seven minutes and three seconds appear as
	    		// 9:7:3.
	    		String dateandTime = (c.get(Calendar.MONTH)+1) + "/" + (c.get(Calendar.DAY_OF_MONTH)) + "/" + c.get(Calendar.YEAR) + " " + (c.get(Calendar.HOUR_OF_DAY)) + ":" + (c.get(Calendar.MINUTE)) + ":"+(c.get(Calendar.SECOND));
	    		// If anything here throws, the empty catch leaves the view's previous text in
	    		// place.
	    		currentDateandTime.setText(dateandTime);
	            }catch (Exception e) {
				}
	        }
	    });	



	}
         public static   void  giveToastMessage(Activity activity)
         {
        	 activity.runOnUiThread(new Runnable(){
     	        public void run(){
     	            try{

     	    		Calendar c = Calendar.getInstance();
     	    		c.get(Calendar.MONTH);
     	    		c.get(Calendar.DAY_OF_MONTH);
     	    		c.get(Calendar.YEAR);
     	    		c.get(Calendar.HOUR_OF_DAY);
     	    		c.get(Calendar.MINUTE);
     	    		c.get(Calendar.SECOND);
     	            }catch (Exception e) {
     				}
     	        }
     	    });	



         }
     
}
