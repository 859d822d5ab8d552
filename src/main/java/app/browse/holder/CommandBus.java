/*
 * Sends and receives app-wide commands over a LocalBroadcastManager, using one action string for
 * every command and carrying the command name and an optional Bundle as extras. sendCommand
 * repeats the manager's broadcast matching inline under its receivers lock and queues the result
 * for the manager's handler to deliver later. Each CommandBus owns one BroadcastDispatcher made in
 * the constructor. register stores the context and parameters and adds that dispatcher to the
 * manager's receiver and action maps; unregister takes it out again through the stored context.
 */
package app.browse.holder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import localbroadcastmanager.LocalBroadcastManager;
import localbroadcastmanager.ReceiverRecord;
import app.receiver.BroadcastDispatcher;
import app.handlers.GeneralAdapter;

import java.util.ArrayList;
import java.util.Set;

public final class CommandBus {
	public final int kind;
	public final Object owner;
	/**
	 * Set by register and reused by unregister; unregister does nothing while it is null.
	 */
	public Context context;
	public final BroadcastDispatcher listener;
	public String[] params;

	public CommandBus(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
		this.listener = new BroadcastDispatcher(12, this);
	}

	// Posts a command intent on the local bus and queues it for every matching receiver.
	public static void sendCommand(Context context, String command, Bundle params) {
		Intent intent = new Intent("action_command_bus");
		intent.putExtra("command", command);
		if (params != null) {
			intent.putExtra("params", params);
		}
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
		// Register and unregister hold this same lock, so the receiver and action maps never
		// change while receivers are being matched.
		synchronized (lbm.mReceivers) {
			String action = intent.getAction();
			String resolvedType = intent
					.resolveTypeIfNeeded(lbm.mAppContext.getContentResolver());
			Uri data = intent.getData();
			String scheme = intent.getScheme();
			Set<String> categories = intent.getCategories();
			// Bit 8 of the intent's flags turns on the verbose matching log used throughout this
			// method.
			boolean debug = (intent.getFlags() & 8) != 0;
			if (debug) {
				Log.v("LocalBroadcastManager",
						"Resolving type " + resolvedType + " scheme " + scheme
								+ " of intent " + intent);
			}
			// Receivers are found only by exact action; if none is registered for
			// action_command_bus, nothing is queued and the command is dropped.
			ArrayList actionList = (ArrayList) lbm.mActions.get(intent
					.getAction());
			if (actionList != null) {
				if (debug) {
					Log.v("LocalBroadcastManager", "Action list: "
							+ actionList);
				}
				ArrayList<ReceiverRecord> receivers = null;
				for (int i = 0; i < actionList.size(); i++) {
					ReceiverRecord record = (ReceiverRecord) actionList
							.get(i);
					if (debug) {
						Log.v("LocalBroadcastManager", "Matching against filter "
								+ record.filter);
					}
					// broadcasting marks records already collected in this pass so the same record
					// is not added twice; the loop below clears the marks once collection ends.
					if (record.broadcasting) {
						if (debug) {
							Log.v("LocalBroadcastManager",
									"  Filter's target already added");
						}
					} else {
						// A non-negative result means a match; a negative one names the test that
						// failed, which the switch only turns into a log reason.
						int match = record.filter.match(action,
								resolvedType, scheme, data, categories,
								"LocalBroadcastManager");
						if (match >= 0) {
							if (debug) {
								Log.v("LocalBroadcastManager",
										"  Filter matched!  match=0x"
												+ Integer.toHexString(match));
							}
							if (receivers == null) {
								receivers = new ArrayList<ReceiverRecord>();
							}
							receivers.add(record);
							record.broadcasting = true;
						} else {
							if (debug) {
								String reason;
								switch (match) {
								case -4:
									reason = "category";
									break;
								case -3:
									reason = "action";
									break;
								case -2:
									reason = "data";
									break;
								case -1:
									reason = "type";
									break;
								default:
									reason = "unknown reason";
									break;
								}
								Log.v("LocalBroadcastManager",
										"  Filter did not match: " + reason);
							}
						}
					}
				}
				if (receivers != null) {
					for (int j = 0; j < receivers.size(); j++) {
						receivers.get(j).broadcasting = false;
					}
					// All matched receivers share one pending entry for this intent. Message 1 is
					// sent only if none is already waiting, so a burst of sends posts one message.
					lbm.mPendingBroadcasts.add(new GeneralAdapter(intent, receivers, 27, false));
					if (!lbm.mHandler.hasMessages(1)) {
						lbm.mHandler.sendEmptyMessage(1);
					}
				}
			}
		}
	}

	public final void register(final Context context,
			final String... params) {
		// Both fields are overwritten before the null check, so a call with a null context also
		// clears the context unregister would use.
		this.context = context;
		this.params = params;
		if (this.context != null) {
			LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
			final BroadcastDispatcher receiver = this.listener;
			IntentFilter filter = new IntentFilter("action_command_bus");
			synchronized (lbm.mReceivers) {
				ReceiverRecord record = new ReceiverRecord(filter, receiver);
				// Each call adds a new record under the same dispatcher, so calling register twice
				// without unregister leaves two records for one receiver.
				ArrayList<ReceiverRecord> list = (ArrayList<ReceiverRecord>) lbm.mReceivers.get(receiver);
				if (list == null) {
					list = new ArrayList<ReceiverRecord>(1);
					lbm.mReceivers.put(receiver, list);
				}
				list.add(record);
				// The filter holds one action, so this loop files the record once under
				// action_command_bus.
				for (int i = 0; i < filter.countActions(); i++) {
					String action = filter.getAction(i);
					list = (ArrayList<ReceiverRecord>) lbm.mActions.get(action);
					if (list == null) {
						list = new ArrayList<ReceiverRecord>(1);
						lbm.mActions.put(action, list);
					}
					list.add(record);
				}
			}
		}
	}

	public final void unregister() {
		if (this.context != null) {
			LocalBroadcastManager lbm = LocalBroadcastManager
					.getInstance(this.context);
			BroadcastDispatcher receiver = this.listener;
			synchronized (lbm.mReceivers) {
				// context is kept afterwards, so a second call finds no records here and changes
				// nothing.
				ArrayList<ReceiverRecord> records = (ArrayList<ReceiverRecord>) lbm.mReceivers
						.remove(receiver);
				if (records != null) {
					// Walking both lists from the end lets remove(i) run without skipping the
					// entry that would shift into the freed slot.
					for (int j = records.size() - 1; j >= 0; j--) {
						ReceiverRecord record = records.get(j);
						record.dead = true;
						for (int k = 0; k < record.filter
								.countActions(); k++) {
							String action = record.filter.getAction(k);
							ArrayList<ReceiverRecord> actionRecords = (ArrayList<ReceiverRecord>) lbm.mActions
									.get(action);
							if (actionRecords != null) {
								for (int i = actionRecords.size() - 1; i >= 0; i--) {
									ReceiverRecord other = actionRecords.get(i);
									if (other.receiver == receiver) {
										other.dead = true;
										actionRecords.remove(i);
									}
								}
								// An action left with no records is removed from the map, so
								// sendCommand finds no list and queues nothing.
								if (actionRecords.size() <= 0) {
									lbm.mActions.remove(action);
								}
							}
						}
					}
				}
			}
		}
	}
}
