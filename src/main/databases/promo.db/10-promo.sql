-- Related apps (slab and tab RelatedApps, home-screen button): the featured app shows _logo + '_large', the strip _logo.
CREATE TABLE promo (_name TEXT PRIMARY KEY, _logo TEXT, _link TEXT, _isvideoavail TEXT, _videolink TEXT, _description1 TEXT, _description2 TEXT, _description3 TEXT);
INSERT INTO promo VALUES ('English Grammar', 'englishgrammarlogo', 'market://details?id=com.vellanex.englishgrammar', 'no', '',
	'Master English grammar with short lessons written for Portuguese speakers.',
	'Tenses, articles and prepositions explained next to their Portuguese forms.',
	'A quiz after every lesson checks what you learned.');
INSERT INTO promo VALUES ('American English', 'americanenglishlogo', 'market://details?id=com.vellanex.americanenglish', 'no', '',
	'Speak everyday American English with confidence.',
	'Hear the phrases you need at home, at work and when travelling.',
	'Flash cards and a phrasebook for quick review.');
INSERT INTO promo VALUES ('English Writing', 'englishwritinglogo', 'market://details?id=com.vellanex.englishwriting', 'no', '',
	'Write clear English e-mails, letters and essays.',
	'Spelling, punctuation and paragraph rules with examples.',
	'Practice pages show common mistakes of Portuguese speakers.');
INSERT INTO promo VALUES ('English Vocabulary', 'vocabularylogo', 'market://details?id=com.vellanex.vocabulary', 'no', '',
	'Learn two thousand everyday English words by picture.',
	'Each word comes with its Portuguese translation and an example.',
	'Review games help the new words stick.');
