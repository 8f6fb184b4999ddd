/*
 * Static helpers for building strings, logging, and small Parcel steps used across the app. Most
 * methods are thin wrappers over StringBuilder appends. The builder-taking ones change the
 * caller's builder and return its full text. Others read a binder from a Parcel and recycle it,
 * tag a new Du task, set text colour from a resource, and log at verbose level.
 */
package app.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import b.r.Helpers;

import d.c.b.a.c.a_2;
import d.c.b.a.e.a.BY;
import d.c.b.a.e.a.CY;
import d.c.b.a.e.a.Du;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class Util {

  /**
   * Returns the length of x's string form plus base. A null x counts as the 4 characters of
   * "null", so lengthOf(null, 2) is 6.
   */
  public static int lengthOf(Object x, int base) {
    return String.valueOf(x).length() + base;
  }

  /**
   * String.valueOf turns a null text into "null", so concat(null, 5) gives "null5". The capacity
   * only presizes the builder.
   */
  public static String concat(String text, Object value) {
    String first = String.valueOf(text);
    String second = String.valueOf(value);
    return new StringBuilder(first.length() + 1 + second.length())
            .append(first)
            .append(second)
            .toString();
  }

  /**
   * Reserves 11 extra characters, enough for any int including "-2147483648". For example,
   * concat("id", 42) returns "id42".
   */
  public static String concat(String text, int value) {
    String first = String.valueOf(text);
    return new StringBuilder(first.length() + 11)
            .append(first)
            .append(value)
            .toString();
  }

  public static String concat(String text, String other) {
    String first = String.valueOf(text);
    String second = String.valueOf(other);
    return new StringBuilder(first.length() + 1 + second.length())
            .append(first)
            .append(second)
            .toString();
  }

  /**
   * Uses plain + concatenation, so any null part appears as "null".
   */
  public static String concat(String text, Object value, String suffix) {
    return text + value + suffix;
  }

  /**
   * The cause goes only to Helpers.logError. The returned RemoteException carries no message or cause.
   */
  public static RemoteException logRemoteException(String message, Throwable cause) {
    Helpers.logError(message, cause);
    return new RemoteException();
  }

  /**
   * The capacity only presizes the builder. The four strings are appended in order, and the
   * builder is returned for further appends.
   */
  public static StringBuilder newBuilder(int capacity, String first, String second, String third, String fourth) {
    return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
  }

  /**
   * Reads a strong binder, passes it to a_2.a_3.a for the result, and then recycles the parcel, so
   * the caller must not use the parcel after this call.
   */
  public static a_2 readInterface(Parcel parcel) {
    IBinder binder = parcel.readStrongBinder();
    a_2 result = a_2.a_3.a(binder);
    parcel.recycle();
    return result;
  }

  /**
   * Creates a Du from value and executor, tags it through Helpers.tagTask, and returns it.
   */
  public static Du newTaskWithTag(Object value, Executor executor, String tag) {
    Du task = new Du<>(value, executor);
    Helpers.tagTask(task, tag);
    return task;
  }
  /**
   * The int is appended as decimal text, so concat(8, "n=", 3) is "n=3".
   */
  public static String concat(int capacity, String text, int value) {
    return (new StringBuilder(capacity)).append(text).append(value).toString();
  }

  /**
   * Like the overload above, but for two strings, and a null string appends as "null".
   */
  public static String concat(int capacity, String first, String second) {
    return (new StringBuilder(capacity)).append(first).append(second).toString();
  }

  public static String concat(int capacity, String first, String second, String third) {
    return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
  }

  /**
   * Appends the layout manager's toString, or "null" when none is set. The returned text includes
   * anything already in the builder.
   */
  public static String appendLayoutInfo(RecyclerView view, StringBuilder builder) {
    builder.append(view.getLayoutManager());
    return builder.toString();
  }

  /**
   * Starts a default-capacity builder with text, and a null text appends as "null".
   */
  public static StringBuilder startBuilder(String text) {
    return new StringBuilder().append(text);
  }

  /**
   * Writes the class name, separator, identity hash in hex, then suffix, like Object.toString. For
   * example, a class Foo with '@' and hash 255 gives "Foo@ff" followed by the suffix.
   */
  public static void appendIdentity(Class type, StringBuilder builder, char separator, Object object, String suffix) {
    builder.append(type.getName());
    builder.append(separator);
    builder.append(Integer.toHexString(System.identityHashCode(object)));
    builder.append(suffix);
  }

  public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
    builder.append(parser.getPositionDescription());
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Uses constant.name(), so an overridden toString does not change the text. A null constant
   * throws NullPointerException.
   */
  public static String appendFormatted(StringBuilder builder, int value, String text, Enum constant, char end) {
    builder.append(value);
    builder.append(text);
    builder.append(constant.name());
    builder.append(end);
    return builder.toString();
  }

  /**
   * Appends value's string form and then suffix, and returns the full builder text including
   * earlier content.
   */
  public static String appendPair(StringBuilder builder, Object value, String suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * The message string is built before Log.v, even when verbose logging is filtered out.
   */
  public static void logVerbose(String prefix, Object value, String tag) {
    Log.v(tag, prefix + value);
  }

  /**
   * Resources.getColor(int) ignores the theme and throws Resources.NotFoundException for an
   * unknown id.
   */
  public static void setTextColorRes(AppCompatActivity activity, int colorRes, TextView view) {
    view.setTextColor(activity.getResources().getColor(colorRes));
  }

  /**
   * Calls transactor.a() for a Parcel, passes it with iface to CY.a, then hands code and that same
   * parcel to transactor.b.
   */
  public static void transactWithBinder(BY transactor, IInterface iface, int code) {
    Parcel parcel = transactor.a();
    CY.a(parcel, iface);
    transactor.b(code, parcel);
  }
}
