/*
 * Turns translation records into plain-text, Word (Apache POI XWPF) or PDF files and hands them to
 * a sharing intent; it also shares an existing audio file. Each export method with a listener does
 * its work on a new background thread. It builds the whole file as a byte array, writes it with
 * saveByMediaStore into the shared Downloads collection (or, for PDFs with downloadToDir false,
 * with exportToCache into the app cache), and then posts to the main looper. There a saved
 * Downloads entry is passed to shareWechat before OnExportListener.exportState gets the result.
 * PDF layout wraps text with breakTextIntoLines on a fixed 595×842-point page; the dialogue PDF
 * shares its current page, canvas and page number with drawTitle and drawItem through one-element
 * arrays. The object holds no per-export state, so the single instance from getInstance serves
 * concurrent exports.
 */
package com.lp.translate.utils.cloud;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.constants.Constant;
import com.lp.translate.model.DialogueTranslateBean;
import com.lp.translate.model.LrcHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.model.PhoneMessageBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHighlightColor;

/**
 * 导出文件工具
 */
public class ExportFileManager {

    /**
     * Lazily created shared instance; the class has no other fields, so callers sharing it never
     * share export state.
     */
    static ExportFileManager instance;

    /**
     * Synchronized so that two threads making the first call still create only one instance.
     */
    public static synchronized ExportFileManager getInstance() {
        if (instance == null) {
            instance = new ExportFileManager();
        }
        return instance;
    }

    /**
     * 导出文本（文本翻译）
     */
    public void exportTxt(List<NewTranslateBean> dataList,
                          String fileName,
                          Context context,
                          OnExportListener onExportListener) {

        // Runs off the caller's thread because string building and content-resolver writes can be
        // slow; every listener callback below is posted to the main looper, so the listener always
        // runs on the main thread.
        new Thread(() -> {
            try {

                StringBuilder sb = new StringBuilder();

                // Each record becomes a labelled original line, a labelled translation line and a
                // blank line, e.g. label + "Hi" + "\n" + label + "你好" + "\n\n"; an empty list
                // yields an empty file that is still saved and shared.
                for (NewTranslateBean b : dataList) {
                    sb.append(context.getString(R.string.original_text)).append(b.getText()).append("\n").append(context.getString(R.string.translate_text)).append(b.getTranslatedText()).append("\n\n");
                }

                // Encoded as UTF-8; the MIME type written with it comes only from the file name's
                // extension, not from the content.
                byte[] content = sb.toString().getBytes(StandardCharsets.UTF_8);

                Uri uri = saveByMediaStore(context, fileName, content);

                // On success the share sheet is opened before the listener hears true; a null uri
                // means saveByMediaStore failed, so nothing is shared.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a null list or null bean fields, ends here and is
                // reported as false on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            }
        }).start();
    }

    /**
     * 导出文本（字符串内容）
     */
    public void exportTxt(String dataStr,
                          String fileName,
                          Context context,
                          OnExportListener onExportListener) {

        new Thread(() -> {
            try {

                // A null dataStr throws NullPointerException here, which the catch reports as
                // false.
                byte[] content = dataStr.getBytes(StandardCharsets.UTF_8);

                Uri uri = saveByMediaStore(context, fileName, content);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            }
        }).start();
    }

    /**
     * 导出文本（歌词翻译）
     */
    public void exportTxtL(List<LrcHistoryBean> dataList, String fileName,
                           Context context,
                           OnExportListener onExportListener) {

        new Thread(() -> {
            try {

                StringBuilder content = new StringBuilder();

                // Same two-line-plus-blank layout as the text-translation export, but it reads the
                // lyric record's original text getter.
                for (LrcHistoryBean b : dataList) {

                    content.append(context.getString(R.string.original_text)).append(b.getOriginalText())
                            .append("\n")
                            .append(context.getString(R.string.translate_text)).append(b.getTranslatedText())
                            .append("\n\n");

                }

                byte[] data = content.toString().getBytes(StandardCharsets.UTF_8);

                Uri uri = saveByMediaStore(context, fileName, data);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            }
        }).start();
    }

    /**
     * 导出文本（手机）
     */
    public void exportTxtP(List<PhoneMessageBean> dataList,
                           String fileName,
                           Context context,
                           OnExportListener onExportListener) {

        new Thread(() -> {
            try {

                StringBuilder content = new StringBuilder();
                // Same layout again, using the phone message's original and translated text.
                for (PhoneMessageBean b : dataList) {
                    content.append(context.getString(R.string.original_text)).append(b.getOriginalText())
                            .append("\n").append(context.getString(R.string.translate_text)).append(b.getTranslatedText())
                            .append("\n\n");
                }
                byte[] data = content.toString().getBytes(StandardCharsets.UTF_8);

                Uri uri = saveByMediaStore(context, fileName, data);

                new Handler(Looper.getMainLooper()).post(() -> {

                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            }
        }).start();
    }

    /**
     * 导出文本（双向翻译）
     */
    public void exportTxtB(List<DialogueTranslateBean> lList,
                           List<DialogueTranslateBean> rList,
                           String fileName, Context context,
                           OnExportListener onExportListener) {
        new Thread(() -> {
            try {

                // Each half starts with a header formatted from the first record's text name, so
                // an empty lList or rList makes get(0) throw and the export reports false.
                StringBuilder content = new StringBuilder();

                //左边
                content.append(context.getString(R.string.t_lan, lList.get(0).getTextName())).append("\n");
                for (DialogueTranslateBean b : lList) {
                    // Each dialogue line is "name：text" with a full-width colon, followed by a
                    // blank line.
                    content.append(b.getTextName()).append("：").append(b.getText()).append("\n\n");
                }
                //右边
                content.append("\n\n").append(context.getString(R.string.o_lan, rList.get(0).getTextName())).append("\n");
                // The right-hand half follows the left after two extra newlines and its own
                // header, giving one file with both sides in sequence.
                for (DialogueTranslateBean b : rList) {
                    content.append(b.getTextName()).append("：").append(b.getText()).append("\n\n");
                }

                byte[] data = content.toString().getBytes(StandardCharsets.UTF_8);

                Uri uri = saveByMediaStore(context, fileName, data);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            }
        }).start();
    }

    /**
     * 导出Doc （文本翻译）
     */
    public void exportDoc(List<NewTranslateBean> dataList,
                          String fileName,
                          Context context,
                          OnExportListener onExportListener) {
        new Thread(() -> {
            // Created before the try so the finally block can close it on both the success and the
            // failure path.
            XWPFDocument document = new XWPFDocument();
            try {

                for (NewTranslateBean b : dataList) {
                    // One paragraph per record; the original, translation, comments and pictures
                    // are separate runs in it, separated by line breaks.
                    XWPFParagraph paragraph = document.createParagraph();

                    // 先处理标记文本
                    if (b.getMarkLength() > 0) {
                        XWPFRun runMark = paragraph.createRun();
                        String markedText = b.getText().substring(0, b.getMarkLength());
                        runMark.setText(markedText);
                        // Highlighting is set on the run's underlying XML properties (CTR → rPr →
                        // highlight) rather than through a run-level setter.
                        runMark.getCTR().addNewRPr().addNewHighlight().setVal(STHighlightColor.YELLOW);

                        XWPFRun runNotMark = paragraph.createRun();
                        runNotMark.setText(b.getText().substring(b.getMarkLength()));
                        runNotMark.addBreak();
                    } else {
                        XWPFRun runOriginal = paragraph.createRun();
                        runOriginal.setText(b.getText());
                        runOriginal.addBreak();
                    }

                    // The translation run comes after the original's break, so it starts on its
                    // own line.
                    XWPFRun runTrans = paragraph.createRun();
                    runTrans.setText(b.getTranslatedText());
                    runTrans.addBreak();

                    // 添加评论
                    if (b.getLabelBeanList() != null && b.getLabelBeanList().size() > 0) {
                        for (NewTranslateBean.LabelBean l : b.getLabelBeanList()) {
                            String com = DateUtils.getDateToString(l.getNowTime(), DateUtils.normalFormat) + "评论：" + l.getLabel();
                            XWPFRun runCom = paragraph.createRun();
                            runCom.setColor("FF4B44");
                            runCom.setText(com);
                            runCom.addBreak();
                        }
                    }

                    // 添加图片
                    if (b.getPicList() != null && b.getPicList().size() > 0) {

                        for (String p : b.getPicList()) {
                            File file = new File(p);
                            String fileName_pic;
                            // Missing picture files are logged and skipped, so one bad path does
                            // not fail the export.
                            if (file.exists()) {
                                fileName_pic = p;
                            } else {
                                //不存在的图片文件跳过
                                Logger.e("文件不存在", "图片文件不存在：" + p);
                                continue;
                            }

                            // try-with-resources closes each picture stream; a read or format
                            // error for one picture is logged and the loop moves on to the next.
                            try (FileInputStream is = new FileInputStream(file)) {
                                XWPFRun picRun = paragraph.createRun();
                                // Every picture is declared as JPEG and placed at 200×200 points
                                // (Units.toEMU turns points into EMU, 12700 per point), whatever
                                // the image's own proportions.
                                picRun.addPicture(is, XWPFDocument.PICTURE_TYPE_JPEG, fileName_pic, Units.toEMU(200), Units.toEMU(200));
                                //添加换行
                                picRun.addBreak();
                            } catch (IOException | InvalidFormatException ex) {

                                ex.printStackTrace();
                                Logger.e("导出异常", ex.toString());
                            }

                        }

                    }

                }

                // The finished document is serialised into memory so saveByMediaStore receives one
                // byte array.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                document.write(byteArrayOutputStream);

                byte[] bytes = byteArrayOutputStream.toByteArray();

                Uri uri = saveByMediaStore(context, fileName, bytes);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                try {
                    // Closing in finally releases POI's resources whether or not the save
                    // succeeded; an IOException from close posts a false to the listener.
                    document.close();
                } catch (IOException ex) {
                    new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
                }
            }
        }).start();
    }

    /**
     * 导出Doc （歌词翻译） L
     */
    public void exportDocL(List<LrcHistoryBean> dataList,
                           String fileName,
                           Context context,
                           OnExportListener onExportListener) {

        new Thread(() -> {

            XWPFDocument document = new XWPFDocument();

            try {

                for (LrcHistoryBean b : dataList) {

                    // One paragraph and one run per record: the calls add the original text, a
                    // break, the translated text and another break, in that order, within the run.
                    XWPFRun r1 = document.createParagraph().createRun();
                    r1.setText(b.getOriginalText());
                    r1.addBreak();
                    r1.setText(b.getTranslatedText());
                    r1.addBreak();
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.write(out);

                byte[] data = out.toByteArray();

                Uri uri = saveByMediaStore(context, fileName, data);

                new Handler(Looper.getMainLooper()).post(() -> {

                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                try {
                    document.close();
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
                }
            }
        }).start();
    }

    /**
     * 导出Doc （手机） p
     */
    public void exportDocP(List<PhoneMessageBean> dataList,
                           String fileName,
                           Context context,
                           OnExportListener onExportListener) {
        new Thread(() -> {
            XWPFDocument document = new XWPFDocument();

            try {

                for (PhoneMessageBean b : dataList) {
                    // Same one-run-per-record layout as the lyric Word export, using the phone
                    // message fields.
                    XWPFRun r1 = document.createParagraph().createRun();
                    r1.setText(b.getOriginalText());
                    r1.addBreak();
                    r1.setText(b.getTranslatedText());
                    r1.addBreak();
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.write(out);

                byte[] data = out.toByteArray();

                Uri uri = saveByMediaStore(context, fileName, data);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                try {
                    document.close();
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
                }
            }
        }).start();
    }

    /**
     * 导出Doc （双向翻译） B
     */
    public void exportDocB(List<DialogueTranslateBean> lList,
                           List<DialogueTranslateBean> rList,
                           String fileName,
                           Context context,
                           OnExportListener onExportListener) {
        new Thread(() -> {
            XWPFDocument document = new XWPFDocument();
            try {
                // 左边
                document.createParagraph().createRun().setText(context.getString(R.string.t_lan, lList.get(0).getTextName()));
                // The left header paragraph was built from lList.get(0) just above, so an empty
                // left list throws before this loop; each record then gets its own paragraph
                // "name：text" ending in a break.
                for (DialogueTranslateBean b : lList) {
                    XWPFRun r = document.createParagraph().createRun();
                    r.setText(b.getTextName() + "：" + b.getText());
                    r.addBreak();
                }
                // 右边
                XWPFRun r2 = document.createParagraph().createRun();
                // The break is added before the right-hand header text, so that header sits one
                // line lower inside its paragraph and the two halves are visibly separated.
                r2.addBreak();
                r2.setText(context.getString(R.string.o_lan, rList.get(0).getTextName()));
                for (DialogueTranslateBean b : rList) {
                    XWPFRun r = document.createParagraph().createRun();
                    r.setText(b.getTextName() + "：" + b.getText());
                    r.addBreak();
                }
                // 保存文档

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                document.write(byteArrayOutputStream);

                byte[] bytes = byteArrayOutputStream.toByteArray();

                Uri uri = saveByMediaStore(context, fileName, bytes);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                try {
                    document.close();
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
                }
            }
        }).start();
    }

    /**
     * The form the screens call: forAi marks an export made for upload to the AI, which takes the
     * same PDF.
     */
    public void exportPdf(List<NewTranslateBean> dataList, String fileName, Context context,
                          OnExportListener onExportListener, boolean downloadToDir, boolean forAi) {
        // Delegates to the five-argument exportPdf with the same list, name, context, listener and
        // downloadToDir.
        exportPdf(dataList, fileName, context, onExportListener, downloadToDir);
    }

    /**
     * 导出PDF （文本翻译）
     *
     */
    public void exportPdf(List<NewTranslateBean> dataList,
                          String fileName,
                          Context context,
                          OnExportListener onExportListener,
                          boolean downloadToDir) {

        new Thread(() -> {

            // Created outside the try so the finally block always closes it.
            PdfDocument document = new PdfDocument();

            try {

                // Left at default settings apart from colour; it paints the yellow highlight
                // rectangles and is also the paint passed to drawBitmap for pictures.
                Paint markPaint = new Paint();

                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(16);
                paint.setAntiAlias(true);
                // 595×842 points is the A4 size; with a margin of 20 the wrap width is 595 − 40 =
                // 555, text starts at y 50, and a new record starts only while y < 842 − 100 =
                // 742.
                int pageWidth = 595;
                int pageHeight = 842;
                int margin = 20;
                int lineHeight = 16;
                int topMargin = 50;
                int bottomMargin = 100;
                int maxContentWidth = pageWidth - margin * 2;

                int pageNumber = 1;

                int i = 0;
                // Each pass of the outer loop opens one page, and the inner loop fills it; i lives
                // outside both loops, so the next page resumes at the first record that did not
                // fit.
                while (i < dataList.size()) {
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    int verticalPosition = topMargin;

                    // The bottom limit is tested only before a record begins, so a record that
                    // starts at y 740 is drawn with all its text lines on the current page.
                    while (i < dataList.size() && verticalPosition < pageHeight - bottomMargin) {

                        NewTranslateBean b = dataList.get(i);

                        int markIndex = b.getMarkLength();

                        // Wrapping happens before drawing so the highlight can be tracked across
                        // wrapped lines: globalCharIndex keeps counting from line to line and is
                        // compared with markIndex.
                        List<String> originalLines = breakTextIntoLines(b.getText(), paint, maxContentWidth);

                        //先处理标记文本
                        int globalCharIndex = 0;
                        for (String line : originalLines) {
                            float x = margin;
                            // Characters are drawn one at a time so the highlight can stop in the
                            // middle of a line; x advances by each character's measured width so
                            // the spacing matches a whole-line draw.
                            for (int i1 = 0; i1 < line.length(); i1++) {
                                char c = line.charAt(i1);
                                // 如果该字符属于第一段，则绘制背景高亮
                                if (globalCharIndex < markIndex) {
                                    markPaint.setColor(Color.YELLOW);
                                    float charWidth = paint.measureText(String.valueOf(c));
                                    // The rectangle runs from 16 points above the baseline to 4
                                    // below it, covering glyph tops and descenders, and it is
                                    // drawn before the character so the text stays on top.
                                    canvas.drawRect(x, verticalPosition - lineHeight, x + charWidth, verticalPosition + 4, markPaint);
                                }
                                // 使用统一画笔绘制文字
                                paint.setColor(Color.BLACK);
                                canvas.drawText(String.valueOf(c), x, verticalPosition, paint);
                                x += paint.measureText(String.valueOf(c));
                                globalCharIndex++;
                            }
                            verticalPosition += lineHeight;
                        }

                        //处理翻译文本等
                        verticalPosition += 8;
                        // The translation follows an 8-point gap and is drawn a whole line at a
                        // time, since it has no highlight.
                        List<String> transLines = breakTextIntoLines(b.getTranslatedText(), paint, maxContentWidth);
                        for (String line : transLines) {
                            canvas.drawText(line, margin, verticalPosition, paint);
                            verticalPosition += lineHeight;
                        }

                        // A 15-point gap separates the translation from the comments or the next
                        // record.
                        verticalPosition += 15;

                        //处理评论
                        if (b.getLabelBeanList() != null && b.getLabelBeanList().size() > 0) {
                            for (NewTranslateBean.LabelBean l : b.getLabelBeanList()) {
                                String lab = DateUtils.getDateToString(l.getNowTime(), DateUtils.normalFormat) + "评论：" + l.getLabel();
                                // Comments switch the shared paint to red; it stays red until the
                                // next record's original characters set it back to black.
                                paint.setColor(Color.RED);
                                List<String> labLines = breakTextIntoLines(lab, paint, maxContentWidth);
                                for (String lLine : labLines) {
                                    canvas.drawText(lLine, margin, verticalPosition, paint);
                                    verticalPosition += lineHeight;
                                }
                            }
                        }

                        //处理图片（如果附带图片，等比例缩放后分页插入）
                        if (b.getPicList() != null && b.getPicList().size() > 0) {
                            // Pictures are the only content here that can start a new page partway
                            // through a record.
                            for (int picNumber = 0; picNumber < b.getPicList().size(); picNumber++) {
                                String picPath = b.getPicList().get(picNumber);
                                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                                // decodeFile returns null for a missing or undecodable file, and
                                // such pictures are logged and skipped.
                                if (bitmap == null) {
                                    //无法读取的图片文件跳过
                                    Logger.e("文件不存在", "图片文件不存在：" + picPath);
                                    continue;
                                }
                                int bitmapWidth = bitmap.getWidth();
                                int bitmapHeight = bitmap.getHeight();
                                int targetWidth = pageWidth / 2;
                                // Scales to half the page width while keeping proportions: a
                                // 1000×800 bitmap gets targetWidth 595/2 = 297 and targetHeight
                                // 800×297/1000 = 237 (integer division).
                                int targetHeight = bitmapHeight * targetWidth / bitmapWidth;
                                // If the scaled picture would cross y 742, the current page is
                                // finished and a new one started at y 50. For example, at y 600 a
                                // 237-point picture ends at 837 > 742, so it moves to the next
                                // page. PdfDocument allows only one open page, so finishPage must
                                // come before startPage.
                                if (verticalPosition + targetHeight > pageHeight - bottomMargin) {
                                    document.finishPage(page);
                                    pageNumber++;
                                    pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                                    page = document.startPage(pageInfo);
                                    canvas = page.getCanvas();
                                    verticalPosition = topMargin;
                                }
                                Bitmap resized = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                                canvas.drawBitmap(resized, margin, verticalPosition, markPaint);
                                // 20 points of space follow each picture; a record without
                                // pictures gets the same 20 points in the else branch.
                                verticalPosition += targetHeight + 20;
                            }
                        } else {
                            verticalPosition += 20;
                        }
                        // The index advances only after the whole record, pictures included, has
                        // been drawn.
                        i++;

                    }

                    // Finishes whichever page is open now, which may be one started for a picture;
                    // pageNumber then moves on so the next page gets a new number.
                    document.finishPage(page);
                    pageNumber++;
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.writeTo(out);
                byte[] data = out.toByteArray();
                // With downloadToDir the PDF goes to Downloads and is shared; otherwise it is
                // written to the cache with no share, and the listener only learns whether the
                // cache file was written.
                if (downloadToDir) {

                    Uri uri = saveByMediaStore(context, fileName, data);

                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (uri != null) {
                            shareWechat(context, uri, fileName);
                            onExportListener.exportState(true);
                        } else {
                            onExportListener.exportState(false);
                        }
                    });
                } else {

                    File file = exportToCache(context, fileName, data);

                    new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(file != null));
                }

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                // Closing in finally releases the native PDF resources on every path.
                document.close();
            }

        }).start();
    }

    /**
     * 导出PDF（歌词翻译） L
     *
     */
    public void exportPdf(List<LrcHistoryBean> dataList,
                          String fileName,
                          Context context,
                          OnExportListener onExportListener) {
        new Thread(() -> {
            PdfDocument document = new PdfDocument();
            try {

                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(16);
                paint.setAntiAlias(true);

                int pageWidth = 595;
                int pageHeight = 842;
                int margin = 20;
                int lineHeight = 16;
                int topMargin = 50;
                int bottomMargin = 100;
                int maxContentWidth = pageWidth - margin * 2;

                int pageNumber = 1;
                int verticalPosition;

                int i = 0;
                while (i < dataList.size()) {
                    // The postfix increment builds this page with the current number and leaves
                    // the next number ready for the following page.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber++).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    verticalPosition = topMargin;

                    // Like the text-translation PDF, the bottom limit is checked only between
                    // records; each record is its wrapped original, an 8-point gap, its wrapped
                    // translation and a 15-point gap.
                    while (i < dataList.size() && verticalPosition < pageHeight - bottomMargin) {
                        LrcHistoryBean b = dataList.get(i);

                        List<String> originalLines = breakTextIntoLines(b.getOriginalText(), paint, maxContentWidth);
                        for (String line : originalLines) {
                            canvas.drawText(line, margin, verticalPosition, paint);
                            verticalPosition += lineHeight;
                        }

                        verticalPosition += 8;

                        List<String> transLines = breakTextIntoLines(b.getTranslatedText(), paint, maxContentWidth);
                        for (
                                String line : transLines) {
                            canvas.drawText(line, margin, verticalPosition, paint);
                            verticalPosition += lineHeight;
                        }

                        verticalPosition += 15;
                        i++;

                    }

                    // Each page is finished before the outer loop starts another, as PdfDocument
                    // requires.
                    document.finishPage(page);
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.writeTo(out);

                byte[] data = out.toByteArray();

                // This lyric variant always saves to Downloads and shares; it has no cache option.
                Uri uri = saveByMediaStore(context, fileName, data);

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (uri != null) {
                        shareWechat(context, uri, fileName);
                        onExportListener.exportState(true);
                    } else {
                        onExportListener.exportState(false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                document.close();
            }

        }).start();
    }

    /**
     * 导出PDF（手机） p
     *
     */
    public void exportPdfP(List<PhoneMessageBean> dataList,
                           String fileName,
                           Context context,
                           OnExportListener onExportListener,
                           boolean downloadToDir) {

        new Thread(() -> {
            PdfDocument document = new PdfDocument();
            try {

                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(16);
                paint.setAntiAlias(true);

                int pageWidth = 595;
                int pageHeight = 842;
                int margin = 20;
                int lineHeight = 16;
                int topMargin = 50;
                int bottomMargin = 100;
                int maxContentWidth = pageWidth - margin * 2;

                int pageNumber = 1;
                int verticalPosition;

                int i = 0;
                while (i < dataList.size()) {
                    // Same paging scheme as the lyric PDF: the number is used and then
                    // incremented, and records are added only while y < 742.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber++).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    verticalPosition = topMargin;

                    while (i < dataList.size() && verticalPosition < pageHeight - bottomMargin) {
                        PhoneMessageBean b = dataList.get(i);

                        List<String> originalLines = breakTextIntoLines(b.getOriginalText(), paint, maxContentWidth);
                        for (String line : originalLines) {
                            canvas.drawText(line, margin, verticalPosition, paint);
                            verticalPosition += lineHeight;
                        }

                        verticalPosition += 8;

                        List<String> transLines = breakTextIntoLines(b.getTranslatedText(), paint, maxContentWidth);
                        for (
                                String line : transLines) {
                            canvas.drawText(line, margin, verticalPosition, paint);
                            verticalPosition += lineHeight;
                        }

                        verticalPosition += 15;
                        i++;

                    }

                    document.finishPage(page);

                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.writeTo(out);

                byte[] data = out.toByteArray();

                // Downloads-and-share versus cache-only, chosen the same way as in the
                // text-translation PDF.
                if (downloadToDir) {
                    Uri uri = saveByMediaStore(context, fileName, data);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (uri != null) {
                            shareWechat(context, uri, fileName);
                            onExportListener.exportState(true);
                        } else {
                            onExportListener.exportState(false);
                        }
                    });
                } else {
                    File file = exportToCache(context, fileName, data);
                    new Handler(Looper.getMainLooper())
                            .post(() -> onExportListener.exportState(file != null));
                }

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                document.close();
            }

        }).start();
    }

    /**
     * 导出PDF （双向翻译） B
     *
     */
    public void exportPdfB(List<DialogueTranslateBean> lList,
                           List<DialogueTranslateBean> rList,
                           String fileName,
                           Context context,
                           OnExportListener onExportListener,
                           boolean downloadToDir) {

        new Thread(() -> {
            PdfDocument document = new PdfDocument();

            try {

                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(16);
                paint.setAntiAlias(true);
                int pageWidth = 595;
                int pageHeight = 842;
                int margin = 20;
                int topMargin = 50;

                // 页码、当前页和画布由绘制方法在换页时更新
                int[] pageNumber = {1};
                // The page, canvas and page number are held in one-element arrays so drawTitle and
                // drawItem can swap in a new page when they break, and this method then sees and
                // finishes the current one.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber[0]).create();
                PdfDocument.Page[] page = {document.startPage(pageInfo)};
                Canvas[] canvas = {page[0].getCanvas()};
                // Each helper returns the next y position, and it must be stored back here, or the
                // following call would draw over earlier text.
                int verticalPosition = topMargin;

                //左边
                verticalPosition = drawTitle(
                        canvas,
                        page,
                        document,
                        pageWidth,
                        pageHeight,
                        pageNumber,
                        context.getString(R.string.t_lan, lList.get(0).getTextName()),
                        paint,
                        margin,
                        verticalPosition
                );

                // Left-side records are drawn in list order below the left header.
                for (DialogueTranslateBean b : lList) {
                    verticalPosition = drawItem(
                            pageWidth,
                            pageHeight,
                            b,
                            document,
                            page,
                            canvas,
                            paint,
                            verticalPosition,
                            margin,
                            pageNumber
                    );
                }

                //右边
                verticalPosition = drawTitle(
                        canvas,
                        page,
                        document,
                        pageWidth,
                        pageHeight,
                        pageNumber,
                        context.getString(R.string.o_lan, rList.get(0).getTextName()),
                        paint,
                        margin,
                        verticalPosition + 30
                );

                // Right-side records follow the right header, which was drawn 30 points below the
                // last left record.
                for (DialogueTranslateBean b : rList) {
                    verticalPosition = drawItem(
                            pageWidth,
                            pageHeight,
                            b,
                            document,
                            page,
                            canvas,
                            paint,
                            verticalPosition,
                            margin,
                            pageNumber
                    );
                }

                // Only the page that is still open is finished here; pages the helpers replaced
                // were already finished inside them.
                document.finishPage(page[0]);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.writeTo(out);

                byte[] data = out.toByteArray();

                if (downloadToDir) {
                    Uri uri = saveByMediaStore(context, fileName, data);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (uri != null) {
                            shareWechat(context, uri, fileName);
                            onExportListener.exportState(true);
                        } else {
                            onExportListener.exportState(false);
                        }
                    });
                } else {
                    File file = exportToCache(context, fileName, data);
                    new Handler(Looper.getMainLooper())
                            .post(() -> onExportListener.exportState(file != null));
                }

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> onExportListener.exportState(false));
            } finally {
                document.close();
            }

        }).start();
    }

    /**
     * Draws one dialogue record as wrapped "name：text" lines and returns the y position 20 points
     * below it. Before each line it starts a new page if y has passed 742. It writes the new page,
     * canvas and number back through apage, acanvas and apageNumber, so the caller's arrays always
     * point at the open page.
     */
    private int drawItem(
            int pageWidth,
            int pageHeight,
            DialogueTranslateBean b,
            PdfDocument document,
            PdfDocument.Page[] apage,
            Canvas[] acanvas,
            Paint paint,
            int averticalPosition,
            int amargin,
            int[] apageNumber) {

        int margin = amargin;
        int topMargin = 50;
        int bottomMargin = 100;
        int lineHeight = 16;

        // Same wrap width as the caller: 595 − 2×20 = 555 points.
        int maxContentWidth = pageWidth - margin * 2;

        // 绘制条目，超出页底时换页
        List<String> lines = breakTextIntoLines(b.getTextName() + "：" + b.getText(), paint, maxContentWidth);
        for (String line : lines) {
            // The check uses >, so a line may start at exactly y 742; at 750 the page is finished,
            // the number goes from, say, 1 to 2, and drawing resumes at y 50.
            if (averticalPosition > pageHeight - bottomMargin) {
                document.finishPage(apage[0]);
                apageNumber[0]++;
                apage[0] = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, apageNumber[0]).create());
                acanvas[0] = apage[0].getCanvas();
                averticalPosition = topMargin;
            }
            acanvas[0].drawText(line, margin, averticalPosition, paint);
            averticalPosition += lineHeight;
        }
        // 20 points of space separate consecutive records.
        averticalPosition += 20;
        return averticalPosition;

    }

    /**
     * Draws a bold 18-point header and returns the y position 30 points below it. If y has already
     * passed 742 it first moves to a new page, updating the caller's arrays the same way drawItem
     * does.
     */
    private int drawTitle(
            Canvas[] acanvas,
            PdfDocument.Page[] apage,
            PdfDocument document,
            int pageWidth,
            int pageHeight,
            int[] apageNumber,
            String title,
            Paint paint,
            int amargin,
            int averticalPosition) {

        int margin = amargin;
        int topMargin = 50;
        int bottomMargin = 100;

        // The check runs once, so a header is never split, and on a new page it starts at y 50.
        if (averticalPosition > pageHeight - bottomMargin) {
            document.finishPage(apage[0]);
            apageNumber[0]++;
            apage[0] = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, apageNumber[0]).create());
            acanvas[0] = apage[0].getCanvas();
            averticalPosition = topMargin; // 新页重置 Y，不累加
        }

        // Paint is shared with the body text, so bold and size are restored right after drawing;
        // otherwise every following item would come out bold at 18 points.
        paint.setFakeBoldText(true); // 加粗标题
        paint.setTextSize(18f);      // 标题字体稍大
        acanvas[0].drawText(title, margin, averticalPosition, paint);
        paint.setFakeBoldText(false); // 恢复
        paint.setTextSize(16f);       // 恢复正文大小
        averticalPosition += 30; // 标题下多留一点空白

        return averticalPosition;

    }

    /**
     * 分享音频
     *
     * @param filePath 文件路径
     * @param context  上下文
     */
    public void exportAudio(String filePath, Context context) {

        // An empty path or a missing file shows a toast and returns without sharing anything.
        if (TextUtils.isEmpty(filePath) || !FileUtils.fileIsExists(filePath)) {
            ToastUtils.show(context.getString(R.string.play_file_absent));
            return;
        }

        File file = new File(filePath);

        // The authority is packageName + ".fileprovider" and must match a provider declared in the
        // manifest; FileProvider throws IllegalArgumentException if it does not, and that
        // exception is not caught here.
        Uri uri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                file
        );

        shareWechat(context, uri, file.getName());

    }

    /**
     * 保存到下载目录
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param data     文件数据
     * @return 文件Uri
     */
    private Uri saveByMediaStore(Context context, String fileName, byte[] data) {

        // Inserts a Downloads row named fileName with a MIME type from its extension, writes the
        // bytes through the returned uri and returns it, or null on any failure.
        // MediaStore.Downloads and RELATIVE_PATH need Android 10 (API 29) or later.
        try {

            ContentValues values = new ContentValues();

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(fileName));
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            // DATE_ADDED is stored in seconds, so the milliseconds from currentTimeMillis are
            // divided by 1000.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);

            Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

            // insert can return null when the provider refuses the row, and that is reported as a
            // failed save.
            if (uri == null) return null;

            try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {

                if (os == null) return null;

                os.write(data);
                os.flush();
            } catch (IOException e) {
                // If writing fails, the already-inserted row is deleted so no empty entry stays in
                // Downloads, and the exception is rethrown to the outer catch, which returns null.
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }

            return uri;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 保存到缓存目录
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param data     文件数据
     * @return 文件
     */
    private File exportToCache(Context context, String fileName, byte[] data) {
        // Writes the bytes to a file named fileName directly in the app cache directory and
        // returns it, or null on any exception.
        try {

            File dir = context.getCacheDir();

            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name is used as given; FileOutputStream truncates an existing file, so a second
            // export with the same name replaces the first.
            File file = new File(dir, fileName);

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 分享到微信
     *
     * @param context  上下文
     * @param uri      文件Uri
     * @param fileName 文件名
     */
    public void shareWechat(Context context, Uri uri, String fileName) {

        // Sends the uri as an ACTION_SEND stream with a MIME type from the file name and aims it
        // at the app package held in Constant.wechatPagName.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(fileName));
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // 授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets the activity start even when context is not an Activity, such as the
        // application context the background exports may hold.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The ClipData carries the uri so FLAG_GRANT_READ_URI_PERMISSION grants the receiving app
        // read access to it.
        intent.setClipData(ClipData.newUri(context.getContentResolver(), "file", uri));

        try {

            // The first attempt names an explicit activity inside that package.
            intent.setComponent(new ComponentName(Constant.wechatPagName, "com.tencent.mm.ui.tools.ShareImgUI"));

            context.startActivity(intent);

        } catch (Exception e) {

            // If the explicit start throws, a second start is tried after restricting the intent
            // to the package; if that also throws, a toast asks the user to install the app.
            try {

                intent.setPackage(Constant.wechatPagName);

                context.startActivity(intent);

            } catch (Exception ex) {

                ToastUtils.show(context.getString(R.string.please_install_wechat));

            }

        }

    }

    /**
     * 获取一个合规的文件名称
     *
     * @param fileName 文件名称
     * @return 合规的文件名称
     */
    private String fixFileName(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            fileName = "export.txt";
        }
        // 替换非法字符
        fileName = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");

        // 添加时间戳，防止重名
        long ts = System.currentTimeMillis();

        int dot = fileName.lastIndexOf(".");
        if (dot > 0) {
            String name = fileName.substring(0, dot);
            String ext = fileName.substring(dot);
            return name + "_" + ts + ext;
        } else {
            return fileName + "_" + ts;
        }
    }

    /**
     * 根据文件后缀获取对应的MIME类型
     *
     * @param fileName 文件名称
     * @return MIME类型
     */
    private String getMimeType(String fileName) {
        if (fileName == null) return "*/*";

        String name = fileName.toLowerCase();

        if (name.endsWith(".wav")) {
            return "audio/wav";
        } else if (name.endsWith(".txt")) {
            return "text/plain";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        } else if (name.endsWith(".doc")) {
            // ".doc" is tested before ".docx", which is fine because "x.docx" does not end with
            // ".doc".
            return "application/msword";
        } else if (name.endsWith(".docx")) {
            return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        }

        return "*/*";
    }

    // 自动分割文本成多行
    private List<String> breakTextIntoLines(String text, Paint paint, int maxWidth) {
        // Splits text into consecutive substrings that each fit maxWidth as measured by paint. An
        // empty string gives an empty list, so nothing is drawn but the callers still add their
        // gaps. A null text throws NullPointerException, which the export's catch reports as
        // false.
        List<String> lines = new ArrayList<>();
        int start = 0;

        while (start < text.length()) {
            // breakText measures forward from start and returns how many characters fit, e.g. with
            // a 555-point width and 16-point text a long Latin string yields lines of roughly 60
            // characters, and start jumps past each one.
            int count = paint.breakText(text, start, text.length(), true, maxWidth, null);
            lines.add(text.substring(start, start + count));
            start += count;
        }

        return lines;
    }

    /**
     * Receives true when the file was saved (and, for Downloads saves, the share was started) and
     * false otherwise, always on the main thread.
     */
    public interface OnExportListener {
        void exportState(boolean state);
    }
}
