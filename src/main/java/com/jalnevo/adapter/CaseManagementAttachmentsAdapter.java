/*
 * Shows a case's attachment list as rows with file name, size, uploader and upload date. Tapping a
 * row's file name opens that file in another installed app, and tapping its delete label hands the
 * row position to the hosting edit activity. openFile picks a MIME type by searching the path for
 * known extensions and launches a view intent. Each row is built fresh from the list passed to the
 * constructor, so the adapter holds no per-row state of its own.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnevo.CaseManagementBasicInfoEditActivity;
import com.jalnevo.R;
import com.jalnevo.modal.CaseAttachmentListModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * List adapter whose row positions index straight into the attachment list; every row reads its
 * data from that list at bind time.
 */
public class CaseManagementAttachmentsAdapter extends BaseAdapter {

    Context ctx;

    private LayoutInflater mInflater = null;
    ArrayList<CaseAttachmentListModel> caseManagementModalList = new ArrayList<CaseAttachmentListModel>();
    ViewHolder holder = null;

    Dialog dialog;

    String strCreatedDate;
    Activity activity;

    /**
     * The context is also used to start the viewer and, on delete, is cast to the edit activity,
     * so it must be that activity.
     */
    public CaseManagementAttachmentsAdapter(Context context, Activity activity, ArrayList<CaseAttachmentListModel> caseManagementModalList) {
        mInflater = LayoutInflater.from(context);
        this.caseManagementModalList = caseManagementModalList;
        this.ctx = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, so changes to the shared list appear after the host
        // calls notifyDataSetChanged.
        return caseManagementModalList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; rows reach their data through the list index captured in
        // getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is not reused, so
        // each bind builds new views and new listeners.
        View v = mInflater.inflate(R.layout.list_case_management_attachments_row, null);

// setting background for listview
        if(pos % 2 == 0) {
            // Even positions get the grey shade and odd ones white, giving alternating stripes
            // (rows 0, 2, 4 are grey).
            v.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            v.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The holder only groups this row's lookups; the field is overwritten on every bind and
        // holds nothing between rows.
        holder = new ViewHolder();

        holder.txtFileName = (TextView) v.findViewById(R.id.txt_attachment_filename);
        holder.txtFileSize = (TextView) v.findViewById(R.id.txt_attachment_size);
        holder.txtUploadedBy = (TextView) v.findViewById(R.id.txt_attachment_uploaded_by);
        holder.txtUploadedDate = (TextView) v.findViewById(R.id.txt_attachment_uploaded_date);
        holder.txtDelete = (TextView) v.findViewById(R.id.txt_attachment_delete);
        // The underline makes the file name look like a link, matching the click handler attached
        // below.
        holder.txtFileName.setPaintFlags(holder.txtFileName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtFileName.setText(caseManagementModalList.get(pos).getFILE_NAME());
        holder.txtFileSize.setText(caseManagementModalList.get(pos).getFILE_SIZE());
        holder.txtUploadedBy.setText(caseManagementModalList.get(pos).getCREATE_USER());
        holder.txtUploadedDate.setText(caseManagementModalList.get(pos).getCREATE_DATE());

        holder.txtFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose stored path is empty do nothing when tapped.
                if (!caseManagementModalList.get(pos).getFILE_PATH().isEmpty()) {
                    try {
                        // If no installed app can open the file, the failure is printed and the
                        // tap is otherwise ignored.
                        openFile(ctx, caseManagementModalList.get(pos).getFILE_PATH());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The position is captured when the row is bound; deleting passes it to the activity,
        // which owns the list and any refresh.
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CaseManagementBasicInfoEditActivity)ctx).deleteAttachments(pos);
            }
        });



        return v;
    }

    /**
     * Turns a path or URI string into a view intent whose MIME type comes from the first extension
     * check that matches.
     */
    public static void openFile(Context context, String filePath) throws IOException {
        Uri uri = Uri.parse(filePath);
        // Create the intent and set the data and the type
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Checks use contains, so an extension anywhere in the string counts, and the first
        // matching branch wins: "report.docx" already matches ".doc" here, and "a.doc.pdf" is
        // typed as Word.
        if (filePath.toString().contains(".doc") || filePath.toString().contains(".docx")) {
            // Word document
            intent.setDataAndType(uri, "application/msword");
        } else if(filePath.toString().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf");
        } else if(filePath.toString().contains(".ppt") || filePath.toString().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if(filePath.toString().contains(".xls") || filePath.toString().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if(filePath.toString().contains(".zip") || filePath.toString().contains(".rar")) {
            // ZIP or RAR archive
            intent.setDataAndType(uri, filePath.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
        } else if(filePath.toString().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf");
        } else if(filePath.toString().contains(".wav") || filePath.toString().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(uri, "audio/x-wav");
        } else if(filePath.toString().contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif");
        } else if(filePath.toString().contains(".jpg") || filePath.toString().contains(".jpeg") || filePath.toString().contains(".png")) {
            // JPEG or PNG image
            intent.setDataAndType(uri, "image/jpeg");
        } else if(filePath.toString().contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain");
        } else if(filePath.toString().contains(".3gp") || filePath.toString().contains(".mpg") ||
                filePath.toString().contains(".mpeg") || filePath.toString().contains(".mpe") ||
                filePath.toString().contains(".mp4") || filePath.toString().contains(".avi")) {
            // Video files
            intent.setDataAndType(uri, "video/*");
        } else {
            // Unknown extension: Android will show all applications installed on the device
            // so the user can choose which application to use
            intent.setDataAndType(uri, "*/*");
        }
        // The new-task flag lets this start from any context, including one that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no app handles the data and type; the caller
        // catches it.
        context.startActivity(intent);
    }

    /**
     * Plain bag of the row's text views, filled once per bind.
     */
    class ViewHolder {

        TextView txtFileName, txtFileSize, txtUploadedBy, txtUploadedDate, txtDelete;

    }

}
