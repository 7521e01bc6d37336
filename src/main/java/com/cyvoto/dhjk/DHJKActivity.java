package com.cyvoto.dhjk;

import android.support.v7.app.AppCompatActivity;

/**
 * Represents the base for all core activities for this application.
 * 
 *
 */
public class DHJKActivity extends AppCompatActivity
{
	
}
