package com.fenrorio.citruslibrary;

/**
 * Resource ids used by the library
 */
public final class R {
	
	/**
	 * String resource ids
	 *
	 */
	public static final class string {
		
		/**
		 * Application name string resource
		 */
		public static final int app_name = 2131034112;
	}
	
	/**
	 * Drawable resource ids, including the credit card logos
	 *
	 */
	public static final class drawable {
		
		/**
		 * Application icon resource
		 */
		public static final int ic_launcher = 2130837657;
		
		/**
		 * AMEX logo resource
		 */
		public static final int amex = 2130837593;
		/**
		 * DINERS logo resource
		 */
		public static final int diners = 2130837626;
		/**
		 * DISCOVER logo resource
		 */
		public static final int discover = 2130837627;
		/**
		 * JCB logo resource
		 */
		public static final int jcb = 2130837663;
		/**
		 * MCRD logo resource
		 */			
		public static final int mcrd = 2130837669;
		/**
		 * MTRO logo resource
		 */
		public static final int mtro = 2130837680;
		/**
		 * VISA logo resource
		 */
		public static final int visa = 2130837746;
	}
}
