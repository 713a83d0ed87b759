/*
 * Lists folders and files from the local database in one of three modes chosen by an argument:
 * favourites, the facility's root folder, or a given folder. onCreateFragmentView builds a pair of
 * folder and file lists for the mode, sets the screen name, and hands both lists to an adapter.
 * The adapter shows all folders first and all files after them in one list. Tapping a row forwards
 * the item to the navigation activity with the names of this level and the one above, so the next
 * screen can build its breadcrumb.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoDatabase;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.File;
import net.draridor.apps.rappiso.smartarchivo.model.Folder;
import net.draridor.apps.rappiso.smartarchivo.ui.RowBackgroundDecoration;
import net.draridor.commons.datastructures.Tuple;

public class DocumentsFragment extends SmartarchivoFragment {

	public static final String MODE = "mode";

	/**
	 * Argument key for the folder id, stored as a long and read only in FOLDER mode.
	 */
	public static final String FOLDER_ID = "parentId";

	public static final String PARENT_NAME = "parentName";

	public static final String GRANDPARENT_NAME = "grandparentName";

	/**
	 * Chosen per mode in onCreateFragmentView and read by getTrace, so getTrace relies on the view
	 * having been created.
	 */
	private String name;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public Trace getTrace() {
		return new Trace(name, getArguments().getString(PARENT_NAME),
				getArguments().getString(GRANDPARENT_NAME), false);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View documentsView = inflater.inflate(R.layout.documents, container, false);

		RecyclerView recyclerView = documentsView.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new RowBackgroundDecoration());

		// The mode travels as its ordinal, so reordering the enum changes which mode a stored int
		// means; a missing argument reads as 0, which is FAVORITES.
		Mode mode = Mode.values()[getArguments().getInt(MODE)];
		SmartarchivoDatabase database = SmartarchivoRuntime.getDatabase();
		Tuple<List<Folder>, List<File>> content;

		switch (mode) {
			case FAVORITES:
				// Favourites contain folders only, so the file side is an empty list.
				content = new Tuple<>(SmartarchivoRuntime.getFavorites(), new LinkedList<>());
				name = getString(R.string.trace_favorites);
				break;

			case ROOT:
				// The root is found through the current facility's id; its direct subfolders and
				// files make up the list.
				Folder root = SmartarchivoRuntime.getDatabase().folders()
						.findRootFolderByFacilityId(SmartarchivoRuntime.getFacility().getId());
				content = new Tuple<>(database.folders().findByParentId(root.getId()),
						database.files().findByFolderId(root.getId()));
				name = getString(R.string.trace_documents);
				break;

			case FOLDER:
				Folder folder = SmartarchivoRuntime.getDatabase().folders().findById(getArguments().getLong(FOLDER_ID));
				content = new Tuple<>(database.folders().findByParentId(folder.getId()),
						database.files().findByFolderId(folder.getId()));
				name = folder.getName();
				break;

			default:
				content = null;
				break;
		}

		recyclerView.setAdapter(
				new DocumentsAdapter(getNavigationActivity(), content, name, getArguments().getString(PARENT_NAME)));

		return documentsView;
	}

	/**
	 * The declaration order defines the ints stored under MODE.
	 */
	public enum Mode {

		FAVORITES,

		ROOT,

		FOLDER

	}

	private static class DocumentsAdapter extends SmartarchivoAdapter<DocumentsAdapter.ViewHolder> {

		/**
		 * The two view types split one position range: folders take positions below the folder
		 * count, files take the rest.
		 */
		private static final int FOLDER_TYPE = 0;

		private static final int FILE_TYPE = 1;

		private final NavigationActivity activity;

		private final Tuple<List<Folder>, List<File>> data;

		private final String parentName;

		private final String grandparentName;

		public DocumentsAdapter(NavigationActivity activity, Tuple<List<Folder>, List<File>> content, String parentName,
				String grandparentName) {
			super(activity);
			this.activity = activity;
			this.data = content;
			this.parentName = parentName;
			this.grandparentName = grandparentName;
		}

		@Override
		public int getItemViewType(int position) {
			// With 3 folders and 2 files, positions 0 to 2 are folders and 3 to 4 are files.
			if (position < data.getFirst().size()) {
				return FOLDER_TYPE;
			} else {
				return FILE_TYPE;
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == FOLDER_TYPE) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder, parent, false);
				return new FolderViewHolder(view);
			} else {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file, parent, false);
				return new FileViewHolder(view);
			}
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			if (getItemViewType(position) == FOLDER_TYPE) {
				onBindView((FolderViewHolder) holder, position);
			} else {
				// File positions are shifted back by the folder count, so position 4 in that
				// example becomes index 1 of the file list.
				onBindView((FileViewHolder) holder, position - data.getFirst().size());
			}
		}

		private void onBindView(FolderViewHolder holder, int position) {
			Folder item = data.getFirst().get(position);
			holder.nameField.setText(item.getName());
			holder.subfolderCountField.setText(Integer.toString(item.getSubfolderCount()));
			holder.fileCountField.setText(Integer.toString(item.getFileCount()));
			// Set on each bind since holders are reused across positions.
			holder.itemView.setOnClickListener(view -> activity.onFolderSelected(item, parentName, grandparentName));
		}

		private void onBindView(FileViewHolder holder, int position) {
			File item = data.getSecond().get(position);
			holder.nameField.setText(item.getName());
			holder.extensionField.setText(item.getExtension().toUpperCase());
			// renderSize is the fragment's static helper, reachable from this static nested class.
			holder.sizeField.setText(SmartarchivoFragment.renderSize(item.getSize()));
			holder.itemView.setOnClickListener(view -> activity.onFileSelected(item, parentName, grandparentName));
		}

		@Override
		public int getItemCount() {
			// The row total is folders plus files, so both lists must be non-null.
			return data.getFirst().size() + data.getSecond().size();
		}

		/**
		 * A common base lets one adapter type return both holder kinds; onBindViewHolder casts by
		 * view type.
		 */
		public static abstract class ViewHolder extends RecyclerView.ViewHolder {

			public ViewHolder(View view) {
				super(view);
			}

		}

		public static class FileViewHolder extends ViewHolder {

			private TextView nameField;

			private TextView extensionField;

			private TextView sizeField;

			public FileViewHolder(View view) {
				super(view);
				nameField = view.findViewById(R.id.name_field);
				extensionField = view.findViewById(R.id.extension_field);
				sizeField = view.findViewById(R.id.size_field);
			}

		}

		public static class FolderViewHolder extends ViewHolder {

			private TextView nameField;

			private TextView subfolderCountField;

			private TextView fileCountField;

			public FolderViewHolder(View view) {
				super(view);
				nameField = view.findViewById(R.id.name_field);
				subfolderCountField = view.findViewById(R.id.subfolder_count_field);
				fileCountField = view.findViewById(R.id.file_count_field);
			}

		}

	}

}
