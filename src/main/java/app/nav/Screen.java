/*
 * Defines the navigation destinations as five singleton subclasses, each carrying a route string.
 * Equality, hashing and printing go by subclass, not by route.
 */
package app.nav;

public abstract class Screen
{
	/**
	 * Route passed at construction, e.g. "login_screen" for LoginScreen.instance. toString does
	 * not print it.
	 */
	public final String route;

	public Screen(final String route)
	{
		this.route = route;
	}

	public static final class SignUpScreen extends Screen
	{
		/**
		 * The shared instance. The constructor stays public, so further instances with other
		 * routes can be made.
		 */
		public static final SignUpScreen instance = new SignUpScreen("sign_up_screen");

		public SignUpScreen(final String route)
		{
			super(route);
		}

		@Override
		public final boolean equals(final Object o)
		{
			// Any SignUpScreen equals any other whatever its route, so a copy built with a
			// different route still matches instance.
			return this == o || o instanceof SignUpScreen;
		}

		@Override
		public final int hashCode()
		{
			// A fixed constant, so every SignUpScreen hashes alike, which fits the type-based
			// equals.
			return -1583597826;
		}

		@Override
		public final String toString()
		{
			// Returns a short label, not the route.
			return "SignUp";
		}
	}

	public static final class LoginScreen extends Screen
	{
		public static final LoginScreen instance = new LoginScreen("login_screen");

		public LoginScreen(final String route)
		{
			super(route);
		}

		@Override
		public final boolean equals(final Object o)
		{
			return this == o || o instanceof LoginScreen;
		}

		@Override
		public final int hashCode()
		{
			return -1719937821;
		}

		@Override
		public final String toString()
		{
			return "Login";
		}
	}

	public static final class ForgotPasswordScreen extends Screen
	{
		public static final ForgotPasswordScreen instance = new ForgotPasswordScreen("forgot_password_screen");

		public ForgotPasswordScreen(final String route)
		{
			super(route);
		}

		@Override
		public final boolean equals(final Object o)
		{
			return this == o || o instanceof ForgotPasswordScreen;
		}

		@Override
		public final int hashCode()
		{
			return -1626877276;
		}

		@Override
		public final String toString()
		{
			return "ForgotPassword";
		}
	}

	public static final class ForgotPasswordConfirmationScreen extends Screen
	{
		public static final ForgotPasswordConfirmationScreen instance = new ForgotPasswordConfirmationScreen("forgot_password_confirmation_screen");

		public ForgotPasswordConfirmationScreen(final String route)
		{
			super(route);
		}

		@Override
		public final boolean equals(final Object o)
		{
			return this == o || o instanceof ForgotPasswordConfirmationScreen;
		}

		@Override
		public final int hashCode()
		{
			return 448191737;
		}

		@Override
		public final String toString()
		{
			return "ForgotPasswordConfirmation";
		}
	}

	public static final class HomeScreen extends Screen
	{
		public static final HomeScreen instance = new HomeScreen("home_screen");

		public HomeScreen(final String route)
		{
			super(route);
		}

		@Override
		public final boolean equals(final Object o)
		{
			return this == o || o instanceof HomeScreen;
		}

		@Override
		public final int hashCode()
		{
			// Each subclass has its own fixed constant; as in equals, the route plays no part.
			return -332695515;
		}

		@Override
		public final String toString()
		{
			return "Home";
		}
	}
}
